// Stand-in for the view library's window insets wrapper over the platform's WindowInsets.
package b5;

import android.view.WindowInsets;

public final class e2_2 {
    public final Impl a;

    public e2_2(WindowInsets insets) {
        this.a = new Impl(insets);
    }

    public WindowInsets f() {
        return a.insets;
    }

    public static final class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public boolean q(int type) {
            return insets.isVisible(type);
        }
    }
}
