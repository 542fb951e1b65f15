// Stand-in for the futures library's adapter from a resolver to a future.
package k8;

public final class h2_2 {
    public static e4.l_2 a(e4.j resolver) {
        e4.l_2 future = new e4.l_2();
        try {
            resolver.H(future);
        } catch (Exception e) {
            future.completeExceptionally(e);
        }
        return future;
    }
}
