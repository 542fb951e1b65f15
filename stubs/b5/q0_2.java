// Stand-in for the view library's compat call: a view's root window insets, null while it has none.
package b5;

import android.view.View;
import android.view.WindowInsets;

public final class q0_2 {
    public static e2_2 a(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new e2_2(insets);
    }
}
