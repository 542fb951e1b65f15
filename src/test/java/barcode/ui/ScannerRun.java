/*
 * Test helper shared by the scanner tests and AppStart. It renders a QR code or a blank image to a
 * temporary PNG and points the camera binding's static frame file at it. It then opens the scanner
 * activity with the camera permission granted or denied, plays the steps and reports the outcome
 * as one line of text. The frame file is static, so it must be set before the activity is built,
 * and each open replaces it.
 */
package barcode.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import app.camera.bind.CameraBindingProvider;
import app.camera.core.CameraControlImpl;
import barcode.scan.BarcodeSelection;
import barcode.scan.ScanResult;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.outsystems.plugins.barcode.view.OSBARCScannerActivity;
import gc.d_2;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

// Opens the scanner screen under Robolectric with an image file standing for the camera's frames.
public final class ScannerRun {
    // The path of a PNG of a QR code holding the text, or of a blank one for null.
    public static String image(String text) throws Exception {
        // new BitMatrix(200) is a 200 by 200 matrix with no bit set, so the null case gives an
        // all-white frame.
        BitMatrix bits = text == null ? new BitMatrix(200) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Set bits become black pixels and clear bits become white.
                image.setRGB(x, y, bits.get(x, y) ? 0 : 0xffffff);
            }
        }
        File file = File.createTempFile("frame", ".png");
        // The file lasts until the JVM exits, and nothing here deletes it sooner.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    // With the scan button's label when given.
    public static OSBARCScannerActivity open(String image, boolean granted, String scanButton) {
        CameraBindingProvider.frameFile = image;
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        if (granted) {
            app.grantPermissions(Manifest.permission.CAMERA);
        } else {
            app.denyPermissions(Manifest.permission.CAMERA);
        }
        // Without a label no intent is passed, so the activity is built without scanParameters.
        Intent intent = scanButton == null ? null : new Intent().putExtra("scanParameters",
                new BarcodeSelection(d_2.UNKNOWN, true, scanButton, "Point the camera at a code"));
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(OSBARCScannerActivity.class, intent).setup().get();
    }

    // For each step, the camera hands on its frame ("frame": waits for the analyzer and the main
    // thread) or a drawn label is clicked; then tells how the screen finished or stands.
    public static String run(OSBARCScannerActivity screen, String... steps) throws Exception {
        for (String step : steps) {
            if (step.equals("frame")) {
                screen.camera.deliverFrame();
                screen.cameraExecutor.submit(() -> { }).get();
                // Idling runs whatever the analysis posted to the main looper before the outcome
                // is read.
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                screen.composer.click(step);
            }
        }
        // getNextStartedActivity removes the intent it returns, so a later run on the same screen
        // does not report it again.
        Intent started = shadowOf(screen).getNextStartedActivity();
        String opened = started == null ? "" : ", started " + started.getAction() + " " + started.getData();
        // A screen that is still open is described by its scan flag, by the camera's torch and
        // zoom when a camera is bound, by any started activity and by the drawn labels.
        if (!screen.isFinishing()) {
            CameraControlImpl control = screen.camera == null ? null : (CameraControlImpl) screen.camera.getCameraControl();
            return "open, scanning " + screen.scan + (control == null ? "" : ", torch " + control.torch + ", zoom "
                    + control.linearZoom) + opened + ", drawing " + screen.composer.drawn;
        }
        Intent data = shadowOf(screen).getResultIntent();
        ScanResult result = data == null ? null : (ScanResult) data.getSerializableExtra("scanResult");
        // A finished screen reports its result code, then the scanned text and format when the
        // result intent carries them, then any started activity, for example "resultCode -1,
        // scanResult hola QR_CODE".
        return "resultCode " + shadowOf(screen).getResultCode()
                + (result == null ? "" : ", scanResult " + result.text + " " + result.format) + opened;
    }
}
