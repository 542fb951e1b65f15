// Stand-in for the encoder library's encoding exception.
package ca;

public final class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
