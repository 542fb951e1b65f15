// Stand-in for the vision library's log send: writes the input-image event with the library version.
package l8;

import android.util.Log;

import d7.k;

public final class la_2 implements Runnable {
    private final ma_2 logger;
    private final i0_2 event;
    private final String version;

    public la_2(ma_2 logger, i0_2 event, String version) {
        this.logger = logger;
        this.event = event;
        this.version = version;
    }

    @Override
    public void run() {
        k info = ((e7_2) event.a.Y).a;
        Log.i("MlStatsLogger", logger.g + " " + version + ": " + info.Y + " input image " + info.Z + "x" + info.a0
                + ", " + info.V + " bytes, rotation " + info.b0 + ", built in " + info.W + " ms");
    }
}
