// Stand-in for a camera device: its release future completes once the device is let go.
package h0;

public final class b0_2 {
    public final e4.l_2 released = new e4.l_2();

    public t9.a_2 e() {
        return released;
    }
}
