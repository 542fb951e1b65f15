// Stand-in for the vision library's exception with its error code.
package ta;

public final class a_2 extends Exception {
    public final int a;

    public a_2(String message, int code) {
        super(message);
        a = code;
    }
}
