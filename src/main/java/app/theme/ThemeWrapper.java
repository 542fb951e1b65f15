/*
 * Derives a themed context for a view from its attributes. wrapWithStyles reads an overlay
 * resource from WRAPPER_ATTRS and, when one is set, builds a ThemeContextWrapper carrying it, then
 * applies any requested extra styles and the view's own theme. Without an overlay, or when the
 * context already wraps that same overlay, the context comes back unchanged. wrap is the form with
 * no extra styles.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import wrapper.ThemeContextWrapper;

public abstract class ThemeWrapper {
    public static final int[] WRAPPER_ATTRS = {2130969431};
    /**
     * Index 0 is android:theme, and index 1 is a second theme attribute used only when the first
     * is unset.
     */
    public static final int[] THEME_ATTRS = {android.R.attr.theme, 2130969851};

    public static Context wrap(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        return wrapWithStyles(context, attributeSet, defStyleAttr, defStyleRes, new int[0]);
    }

    /**
     * Returns context itself unless WRAPPER_ATTRS names an overlay theme, looked up with default
     * style attribute defStyleAttr and default style resource defStyleRes.
     */
    public static Context wrapWithStyles(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int[] styleAttrs) {
        Context wrapped = null;
        TypedArray wrapperAttributes = context.obtainStyledAttributes(attributeSet, WRAPPER_ATTRS, defStyleAttr, defStyleRes);
        // Zero means no overlay resolved, which skips all wrapping.
        int overlayResId = wrapperAttributes.getResourceId(0, 0);
        wrapperAttributes.recycle();
        boolean wrap = true;
        // an existing wrapper that already carries this overlay is not wrapped again
        if (context instanceof ThemeContextWrapper) {
            // Matching overlay ids stop the same overlay from being nested twice when an already
            // wrapped context is passed back in.
            if (((ThemeContextWrapper)context).themeResId == overlayResId) {
                wrap = false;
            } else {
                wrap = true;
            }
        } else {
            wrap = true;
        }
        if (overlayResId != 0) {
            if (!wrap) {
                wrapped = context;
            } else {
                ThemeContextWrapper themeContextWrapper = new ThemeContextWrapper(context, overlayResId);
                int[] styleResIds = new int[styleAttrs.length];
                if (styleAttrs.length > 0) {
                    TypedArray styleAttributes = context.obtainStyledAttributes(attributeSet, styleAttrs, defStyleAttr, defStyleRes);
                    for (int index = 0; index < styleAttrs.length; index++) {
                        styleResIds[index] = styleAttributes.getResourceId(index, 0);
                    }
                    styleAttributes.recycle();
                }
                // Extra styles apply in styleAttrs order, and unresolved zeros are skipped. wrap is always
                // true here, so each style overrides earlier values.
                for (int resId : styleResIds) {
                    if (resId != 0) {
                        themeContextWrapper.getTheme().applyStyle(resId, wrap);
                    }
                }

                // Read with no default style, so only the attribute set and the context's theme
                // can supply these two values.
                TypedArray themeAttributes = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
                int themeResId = themeAttributes.getResourceId(0, 0);
                int themeAttrResId = themeAttributes.getResourceId(1, 0);
                themeAttributes.recycle();
                if (themeResId == 0) {
                    themeResId = themeAttrResId;
                }
                if (themeResId != 0) {
                    // Applied last, so the view's own theme overrides values from the overlay and
                    // the extra styles.
                    themeContextWrapper.getTheme().applyStyle(themeResId, wrap);
                }

                wrapped = themeContextWrapper;
            }
        } else {
            wrapped = context;
        }

        return wrapped;
    }
}
