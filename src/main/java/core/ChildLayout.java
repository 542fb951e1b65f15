/*
 * Reads children and padding from the parent on every call, so they follow its current state;
 * width is fixed at construction.
 */
package core;

import android.view.View;
import android.view.ViewGroup;

/** Lays out the children of a parent view that is width pixels wide. */
public final class ChildLayout {
    private final ViewGroup parent;
    public final int width;

    public ChildLayout(ViewGroup parent, int width) {
        this.parent = parent;
        this.width = width;
    }

    /**
     * Follows ViewGroup.getChildAt, which gives null for an index out of range.
     */
    public View getChildAt(int i) {
        return parent.getChildAt(i);
    }

    public int getPaddingLeft() {
        return parent.getPaddingLeft();
    }

    public int getPaddingRight() {
        return parent.getPaddingRight();
    }
}
