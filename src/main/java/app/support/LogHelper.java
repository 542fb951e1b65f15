/*
 * Sends a debug message to Android's log under the given tag.
 */
package app.support;

import android.util.Log;

public final class LogHelper {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
