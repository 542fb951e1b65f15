/*
 * Each instance owns a mutable insets Rect that starts at all zeros, alongside the inherited
 * margins.
 */
package core;

import android.graphics.Rect;
import android.view.ViewGroup;

/** Margins plus the insets that item decorations add around a child. */
public final class DecorLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect insets = new Rect();

    public DecorLayoutParams(int width, int height) {
        super(width, height);
    }
}
