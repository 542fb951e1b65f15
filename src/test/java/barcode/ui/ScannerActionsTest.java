/*
 * Drives the scanner screen's buttons. A frame with no code leaves the screen open until Close
 * finishes it with code 6, and the Torch, 1x and 2x buttons change the camera control's torch and
 * linear zoom.
 */
package barcode.ui;

import static barcode.ui.ScannerRun.image;
import static barcode.ui.ScannerRun.open;
import static barcode.ui.ScannerRun.run;
import static org.junit.Assert.*;

import com.outsystems.plugins.barcode.view.OSBARCScannerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScannerActionsTest {
    @Test
    public void aFrameWithoutCodeStaysOpenUntilClosedWith6() throws Exception {
        OSBARCScannerActivity screen = open(image(null), true, null);
        assertTrue(run(screen, "frame").startsWith("open"));
        assertEquals("resultCode 6", run(screen, "Close"));
    }

    @Test
    public void torchAndZoomTogglesChangeTheCamera() throws Exception {
        OSBARCScannerActivity screen = open(image(null), true, null);
        assertTrue(run(screen, "Torch", "2x").startsWith("open, scanning true, torch true, zoom 2.0"));
        // Torch toggles, so a second press turns the torch off again, while 1x brings the zoom
        // back to 1.0.
        assertTrue(run(screen, "Torch", "1x").startsWith("open, scanning true, torch false, zoom 1.0"));
    }
}
