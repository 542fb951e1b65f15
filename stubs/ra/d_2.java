// Stand-in for a holder of the data encoder.
package ra;

public final class d_2 {
    public final Object W;

    public d_2(Object encoder) {
        this.W = encoder;
    }
}
