// Stand-in for the camera availability fetch: its executor and the availability it reads.
package a6;

public final class b_2 {
    public final Object W;
    public final Object X;

    public b_2(Object executor, Object availability) {
        this.W = executor;
        this.X = availability;
    }
}
