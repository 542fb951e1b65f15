// Stand-in for the vision library's per-library logger handle.
package k8;

public final class dh {
    public static dh d(String library) {
        return new dh();
    }
}
