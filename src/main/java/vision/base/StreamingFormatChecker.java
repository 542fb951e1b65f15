/*
 * Warns, at most once every five seconds, when five frames whose image.e is -1 arrive within less
 * than five seconds of each other.
 */
package vision.base;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import v.i_2;

import v7.t_2;

public final class StreamingFormatChecker {
    public static final i_2 LOGGER;
    /**
     * Keeps at most the five newest frame times, oldest first.
     */
    public final LinkedList timestamps = new LinkedList();

    /**
     * A value of -1 means no warning has been logged yet.
     */
    public long lastWarningTime = -1;

    static {
        LOGGER = new i_2("StreamingFormatChecker", "");
    }

    public final void checkFrame(eb.a_2 image) {
        if (image.e != -1) return;

        long now = SystemClock.elapsedRealtime();

        timestamps.add(now);
        if (timestamps.size() > 5) {
            timestamps.removeFirst();
        }

        if (timestamps.size() >= 5) {
            Long oldest = (Long) timestamps.peekFirst();
            t_2.f(oldest);
            // With frames at 0, 1000, 2000, 3000 and 4000 ms, the oldest is 4000 ms back, so this
            // warns. The next warning can then come no sooner than 9000 ms.
            if (now - oldest < 5000L) {
                // Reduce redundant warnings.
                if (lastWarningTime == -1L || now - lastWarningTime >= TimeUnit.SECONDS.toMillis(5L)) {
                    lastWarningTime = now;
                    if (Log.isLoggable((String) LOGGER.X, Log.WARN)) {
                        Log.w("StreamingFormatChecker",
                                LOGGER.y("ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit."));
                    }
                }
            }
        }
    }
}
