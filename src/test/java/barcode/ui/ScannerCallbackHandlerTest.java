/*
 * Covers how scan results and errors end the screen. A QR frame finishes with RESULT_OK (-1) and
 * carries the decoded text and format, while results and errors that arrive before scanning is
 * switched on are dropped.
 */
package barcode.ui;

import static barcode.ui.ScannerRun.image;
import static barcode.ui.ScannerRun.open;
import static barcode.ui.ScannerRun.run;
import static org.junit.Assert.*;

import barcode.scan.ScanError;
import com.outsystems.plugins.barcode.view.OSBARCScannerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScannerCallbackHandlerTest {
    @Test
    public void aQrFrameFinishesOkWithTheResult() throws Exception {
        assertEquals("resultCode -1, scanResult hola QR_CODE", run(open(image("hola"), true, null), "frame"));
    }

    @Test
    public void resultsAndErrorsAreDroppedWhileScanningIsOffAndAnErrorFinishesWithItsCode() throws Exception {
        // Passing a scan button label opens the screen with scanning off until that button is
        // pressed.
        OSBARCScannerActivity screen = open(image("hola"), true, "Escanear");
        new ScannerCallbackHandler(screen, 2).invoke(ScanError.SCANNING_GENERAL_ERROR);
        // The first error and the QR frame both arrive while scanning is off, so the screen stays
        // open, and pressing Escanear then turns scanning on.
        assertTrue(run(screen, "frame", "Escanear").startsWith("open, scanning true"));
        new ScannerCallbackHandler(screen, 2).invoke(ScanError.SCANNING_GENERAL_ERROR);
        assertEquals("resultCode 5", run(screen));
    }

    @Test
    public void theNoResultDialogShowsAndHides() throws Exception {
        OSBARCScannerActivity screen = open(image(null), true, null);
        // Info appends the dialog's text and its Dismiss button to the drawn labels, and Dismiss
        // removes them again.
        assertTrue(run(screen, "Info").endsWith("Info, No barcode found, Dismiss]"));
        assertTrue(run(screen, "Dismiss").endsWith("Info]"));
    }
}
