// Stand-in for the transport runtime's logger.
package k8;

import android.util.Log;

public final class yb_2 {
    /**
     * No isLoggable check, unlike the library.
     */
    public static void a(String tag, String format, Object arg) {
        Log.d("TRuntime." + tag, String.format(format, arg));
    }

    public static void b(String tag, String message, Exception e) {
        Log.e("TRuntime." + tag, message, e);
    }
}
