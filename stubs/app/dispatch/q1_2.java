// Stand-in for the camera library's image proxy: the frame as a bitmap and its image info (rotation).
package app.dispatch;

import android.graphics.Bitmap;

public class q1_2 {
    public final Info Z;
    private final Bitmap bitmap;

    public q1_2(int rotationDegrees) {
        this(null, rotationDegrees);
    }

    public q1_2(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        Z = new Info(rotationDegrees);
    }

    public Bitmap toBitmap() {
        // Gives null when built from a rotation only, whereas CameraX's toBitmap converts the
        // frame's planes.
        return bitmap;
    }

    public static final class Info {
        private final int rotationDegrees;

        Info(int rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
        }

        public int d() {
            return rotationDegrees;
        }
    }
}
