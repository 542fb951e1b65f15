// Stand-in for the UI toolkit's record of a launched IntentSender request: the fragment's id and request code.
package androidx.fragment.app;

public class u0_2 {
    public final String V;
    public final int W;

    public u0_2(String V, int W) {
        this.V = V;
        this.W = W;
    }
}
