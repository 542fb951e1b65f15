// Stand-in for the vision library's input image built from a bitmap (format -1).
package eb;

import android.graphics.Bitmap;

public final class a_2 {
    public final Bitmap a;
    public final int b;
    public final int c;
    public final int e = -1;

    /**
     * Rotation is ignored here; real images keep it.
     */
    public a_2(Bitmap bitmap, int rotationDegrees) {
        a = bitmap;
        b = bitmap.getWidth();
        c = bitmap.getHeight();
    }
}
