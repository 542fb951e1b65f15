// Stand-in for a library's precondition: the reference must not be null.
package v7;

public final class t_2 {
    public static Object f(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
