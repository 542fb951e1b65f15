// Stand-in for a library's unchecked "illegal state" exception under its short name.
package androidx.fragment.app;

public class a0_2 extends RuntimeException {

    public a0_2() {
    }

    public a0_2(String message) {
        super(message);
    }
}
