// Stand-in for the UI toolkit's recycling list: a view group told when a child is detached from it.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    public static void I(View child) {
        ((RecyclerView) child.getParent()).onChildDetachedFromWindow(child);
    }

    public void onChildDetachedFromWindow(View child) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
