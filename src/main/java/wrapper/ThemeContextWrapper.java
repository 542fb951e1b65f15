/*
 * Applies the overlay theme through ContextThemeWrapper and keeps its resource id in a public
 * field, so callers can read which overlay was used.
 */
package wrapper;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * A context whose theme is the base context's theme with the overlay themeResId applied on top.
 */
public class ThemeContextWrapper extends ContextThemeWrapper {
    public final int themeResId;

    public ThemeContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
