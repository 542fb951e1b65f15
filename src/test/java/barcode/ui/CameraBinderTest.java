/*
 * Opens the scanner screen through ScannerRun and reads back what the camera binding left on it:
 * the resolution selector and rotation in the analysis options, the analyzer instance and the
 * drawn controls. Failure comes from a missing frame image and from a cleared selector, and both
 * end in result code 4.
 */
package barcode.ui;

import static barcode.ui.ScannerRun.image;
import static barcode.ui.ScannerRun.open;
import static barcode.ui.ScannerRun.run;
import static org.junit.Assert.*;

import android.util.Size;
import app.camera.core.AnalysisConfig;
import app.camera.core.CameraConfigs;
import app.camera.provider.CameraProviderFuture;
import app.camera.resolution.ResolutionSelector;
import app.dispatch.ImageAnalysis;
import app.ui.runtime.MutableStateHolder;
import com.outsystems.plugins.barcode.view.OSBARCScannerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraBinderTest {
    @Test
    public void bindsAnalysisAt1920x1080AndPublishesZoomAndFlash() throws Exception {
        OSBARCScannerActivity screen = open(image(null), true, null);
        ImageAnalysis analysis = screen.camera.analysis;
        ResolutionSelector selector = (ResolutionSelector) analysis.config.options.retrieve(CameraConfigs.OPTION_RESOLUTION_SELECTOR);
        assertEquals(new Size(1920, 1080), selector.bound.size);
        assertEquals(0, analysis.config.options.retrieve(AnalysisConfig.OPTION_TARGET_ROTATION));
        // The analysis must hold the screen's own analyzer object, not an equal one.
        assertSame(screen.barcodeAnalyzer, analysis.analyzer);
        // With no steps, run reports the drawn labels, and zoom and flash count as published when
        // the Torch, 1x and 2x buttons follow Close.
        assertTrue(run(screen).contains("drawing [Close, Torch, 1x, 2x"));
    }

    @Test
    public void finishesWith4WhenBindingFailsOrTheSelectorIsMissing() throws Exception {
        assertEquals("resultCode 4", run(open(null, true, null)));
        OSBARCScannerActivity screen = open(image(null), true, null);
        screen.selector = null;
        // A second binding, run by hand after the selector is cleared, must end the screen the
        // same way a failed bind does.
        new CameraBinder(screen, CameraProviderFuture.getInstance(), screen, new MutableStateHolder(null)).invoke(screen);
        assertEquals("resultCode 4", run(screen));
    }
}
