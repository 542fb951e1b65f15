/*
 * Children are read by index from 0 to getChildCount() - 1, with left and right edges taken per
 * view.
 */
package core;

import android.view.View;

/** A parent's children and bounds, as a bounds check reads them. */
public interface ChildContainer {
    View getChildView(int index);

    int getChildCount();

    int getRemainingCount();

    int getDecoratedLeft(View view);

    int getDecoratedRight(View view);
}
