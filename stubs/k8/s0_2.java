// Stand-in for the camera library's logger.
package k8;

import android.util.Log;

public final class s0_2 {
    public static void g(String tag, String message) {
        Log.d(tag, message);
    }

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }
}
