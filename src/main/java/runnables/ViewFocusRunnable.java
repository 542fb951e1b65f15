/*
 * Carries a view and its InputMethodManager flags so that the keyboard request can run later, for
 * example from a post. The manager is looked up from the view's context on each run.
 */
package runnables;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows the soft keyboard for the focused view. */
public final class ViewFocusRunnable implements Runnable {
    private final View view;
    private final int flags;

    public ViewFocusRunnable(View view, int flags) {
        this.view = view;
        this.flags = flags;
    }

    @Override
    public void run() {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, flags);
    }
}
