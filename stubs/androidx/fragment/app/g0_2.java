// Stand-in for the UI toolkit's fragment host, which holds the activity its fragments live in.
package androidx.fragment.app;

public class g0_2 {
    public final FragmentActivity a0;

    public g0_2(FragmentActivity a0) {
        this.a0 = a0;
    }
}
