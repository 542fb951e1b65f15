// Stand-in for a UI wrapper around the child view whose insets it follows.
package v6;

import android.view.View;

public final class b_2 {
    public final View b;

    public b_2(View child) {
        this.b = child;
    }
}
