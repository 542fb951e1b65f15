/*
 * Checks that DetectorTask runs its detection inside a trace section. On a blank 40 by 40 bitmap
 * the call returns an empty list, and ShadowTrace must show the section MobileVisionBase#run as
 * finished, with no section left open.
 */
package vision.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import db.d_2;
import db.g_2;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

import za.b_2;

@RunWith(RobolectricTestRunner.class)
public class DetectorTaskTest {

    @Test
    public void callRunsTheDetectionInsideATrace() throws Exception {
        b_2 options = new b_2(0, true);
        d_2 detector = new d_2(options, new g_2(options), Runnable::run, null);
        eb.a_2 image = new eb.a_2(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), 0);
        assertTrue(((List) new DetectorTask(detector, image).call()).isEmpty());
        assertEquals("MobileVisionBase#run", ShadowTrace.getPreviousSections().peek());
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }
}
