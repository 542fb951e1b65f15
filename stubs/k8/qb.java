// Stand-in for the camera library's thread check: refuses calls off the main thread.
package k8;

import android.os.Looper;

public final class qb {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
