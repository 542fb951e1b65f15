// Stand-in for the view library's window-insets listener.
package b5;

import android.view.View;

public interface w_2 {
    e2_2 h(View view, e2_2 insets);
}
