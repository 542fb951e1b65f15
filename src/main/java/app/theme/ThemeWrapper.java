package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import wrapper.ThemeContextWrapper;

public abstract class ThemeWrapper {
    public static final int[] WRAPPER_ATTRS = {2130969431};
    public static final int[] THEME_ATTRS = {android.R.attr.theme, 2130969851};

    /**
     * Same as wrapWithStyles with no extra style attributes.
     */
    public static Context wrap(Context context, AttributeSet attributeSet, int i, int i2) {
        return wrapWithStyles(context, attributeSet, i, i2, new int[0]);
    }

    /**
     * Returns context itself unless WRAPPER_ATTRS names an overlay theme, looked up with default
     * style attribute i and default style resource i2.
     */
    public static Context wrapWithStyles(Context context, AttributeSet attributeSet, int i, int i2, int[] iArr) {
        Context context2 = null;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, WRAPPER_ATTRS, i, i2);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        boolean z = true;
        // an existing wrapper that already carries this overlay is not wrapped again
        if (context instanceof ThemeContextWrapper) {
            if (((ThemeContextWrapper)context).themeResId == resourceId) {
                z = false;
            } else {
                z = true;
            }
        } else {
            z = true;
        }
        // With no overlay, neither the extra styles nor the theme attributes are read.
        if (resourceId != 0) {
            if (!z) {
                context2 = context;
            } else {
                ThemeContextWrapper themeContextWrapper = new ThemeContextWrapper(context, resourceId);
                int[] iArr2 = new int[iArr.length];
                if (iArr.length > 0) {
                    TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, iArr, i, i2);
                    for (int i3 = 0; i3 < iArr.length; i3++) {
                        iArr2[i3] = obtainStyledAttributes2.getResourceId(i3, 0);
                    }
                    obtainStyledAttributes2.recycle();
                }
                // Extra styles apply in iArr order, and unresolved zeros are skipped. z is always
                // true here, so each style overrides earlier values.
                for (int resId : iArr2) {
                    if (resId != 0) {
                        themeContextWrapper.getTheme().applyStyle(resId, z);
                    }
                }

                // This read uses no default styles. android:theme beats the second entry, and
                // because it is applied last it overrides the extra styles.
                TypedArray obtainStyledAttributes3 = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
                int resourceId2 = obtainStyledAttributes3.getResourceId(0, 0);
                int resourceId3 = obtainStyledAttributes3.getResourceId(1, 0);
                obtainStyledAttributes3.recycle();
                if (resourceId2 == 0) {
                    resourceId2 = resourceId3;
                }
                if (resourceId2 != 0) {
                    themeContextWrapper.getTheme().applyStyle(resourceId2, z);
                }

                context2 = themeContextWrapper;
            }
        } else {
            context2 = context;
        }

        return context2;
    }
}
