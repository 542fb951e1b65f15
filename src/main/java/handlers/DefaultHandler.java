/*
 * Posts and messages sent to this handler run on the main looper, whichever thread creates it.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

/** A handler on the main thread. */
public final class DefaultHandler extends Handler {
    public DefaultHandler() {
        super(Looper.getMainLooper());
    }
}
