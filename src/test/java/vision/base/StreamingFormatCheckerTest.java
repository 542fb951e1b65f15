/*
 * Feeds StreamingFormatChecker one bitmap frame ten times on a fake clock and counts its warnings:
 * none for frames one to four, one from the fifth frame, and a second only once five seconds have
 * passed since the first.
 */
package vision.base;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class StreamingFormatCheckerTest {

    @Test
    public void warnsOnFiveBitmapFramesWithinFiveSecondsThenEveryFiveSeconds() {
        StreamingFormatChecker checker = new StreamingFormatChecker();
        eb.a_2 frame = new eb.a_2(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), 0);
        for (int i = 0; i < 10; i++) {
            // The clock reads 100 to 500 ms for frames one to five, then 1500 to 5500 ms for
            // frames six to ten. The tenth frame therefore lands exactly 5000 ms after the first
            // warning, so a gap of exactly five seconds must be enough to warn again.
            ShadowSystemClock.advanceBy(Duration.ofMillis(i < 5 ? 100 : 1000));
            checker.checkFrame(frame);
            // Warned at the fifth frame, then five seconds later at the tenth.
            assertEquals(i < 4 ? 0 : i < 9 ? 1 : 2, ShadowLog.getLogsForTag("StreamingFormatChecker").size());
        }
    }
}
