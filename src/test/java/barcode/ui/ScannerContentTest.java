/*
 * Checks the scanner's composable pieces against a Composer that records drawn texts and skipped
 * groups. With skipping on, a piece redraws only when the flags passed to it say so. The camera
 * access dialog is also driven through the full screen with its Settings and Ok buttons.
 */
package barcode.ui;

import static barcode.ui.ScannerRun.image;
import static barcode.ui.ScannerRun.open;
import static barcode.ui.ScannerRun.run;
import static org.junit.Assert.*;

import app.tasks.TaskRunner;
import app.ui.kit.ButtonScope;
import app.ui.runtime.Composer;
import app.ui.state.ScannerState;
import barcode.scan.BarcodeSelection;
import com.outsystems.plugins.barcode.view.OSBARCScannerActivity;
import gc.d_2;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScannerContentTest {
    private static final String BODY = "To continue, please go to the Settings app and enable it.";

    @Test
    public void theAccessDialogDrawsItsTextsOpensSettingsAndOkFinishesWith7() throws Exception {
        // With the camera permission denied, setup alone shows the access dialog's title, body and
        // two buttons.
        OSBARCScannerActivity screen = open(null, false, null);
        assertEquals(Arrays.asList("Camera Access Not Enabled", BODY, "Settings", "Ok"), screen.composer.drawn);
        // Settings opens the app details settings page for the app's own package without finishing
        // the screen. Ok then finishes with code 7, and the started intent is reported after the
        // result.
        assertEquals("resultCode 7, started android.settings.APPLICATION_DETAILS_SETTINGS package:ec.mil.fae.chasqui.movil",
                run(screen, "Settings", "Ok"));
    }

    @Test
    public void textsSkipOnlyWhenTheirFlagsAllowAndTheComposerCan() {
        Composer composer = new Composer();
        composer.skipping = true;
        // Invoked with 2 and 16, whose lowest bit is clear, each of these three pieces is skipped
        // as a whole group, which gives the count of three.
        new CameraAccessDialog(2, 0).invoke(composer, 2);
        new TextButtonContent(3, 1).invoke(new ButtonScope(), composer, 16);
        new ButtonLabel("Escanear", 0L).invoke(new ButtonScope(), composer, 16);
        assertEquals(3, composer.skippedGroups);
        // With 3 and 17, and the dialog built with 1 instead of 0, the body text and the button
        // label are drawn although the composer still skips.
        new CameraAccessDialog(2, 1).invoke(composer, 3);
        new ButtonLabel("Escanear", 0L).invoke(new ButtonScope(), composer, 17);
        assertEquals(Arrays.asList(BODY, "Escanear"), composer.drawn);
    }

    @Test
    public void renderersRedrawWithTheirFlags() throws Exception {
        OSBARCScannerActivity screen = open(image(null), true, null);
        Composer composer = new Composer();
        composer.skipping = true;
        new ScannerContentRenderer(screen, new ScannerState(true), new BarcodeSelection(d_2.UNKNOWN, true, "Escanear", ""), 6)
                .invoke(composer, 0);
        // The renderer is built with flags 6, and the copy it registers for restart is expected to
        // carry 7.
        assertEquals(7, ((ScannerContentRenderer) composer.restart).flags);
        new ScannerZoomAction(screen, null, "Sin código", 0, 0).invoke(composer, 0);
        new ScannerPermissionContent(screen, null, () -> false).invoke(composer, 2);
        // Across the zoom action and the permission content, only one group is skipped.
        assertEquals(1, composer.skippedGroups);
        new CameraPreviewContent(new ScannerResultAction(screen, 1), new TaskRunner(9, screen), true, true, 0).invoke(composer, 0);
        assertTrue(composer.drawn.containsAll(Arrays.asList("Escanear", "Sin código", "Camera Access Not Enabled")));
    }
}
