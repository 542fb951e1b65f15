/*
 * Tests ZxingBarcodeHelper, which scans raw ARGB pixels or a bitmap for a barcode of a chosen d_2
 * format and reports through a result callback or an error callback. Codes are rendered with the
 * ZXing writer. Results collect in a list and errors in a counter the lambdas can change. The
 * bitmap test polls, sleeping and idling the main looper, until the expected callback has fired.
 */
package barcode.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import barcode.scan.ScanResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import gc.d_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZxingBarcodeHelperTest {
    private final List<ScanResult> results = new ArrayList<>();
    /**
     * A one-element array so the lambdas can increment the error count.
     */
    private final int[] errors = new int[1];

    static int[] pixels(BarcodeFormat format, String text, int width, int height) throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height);
        int[] pixels = new int[width * height];
        // Set modules become opaque black, and every other pixel gets -1, which is opaque white in
        // ARGB.
        for (int i = 0; i < pixels.length; i++) pixels[i] = matrix.get(i % width, i / width) ? 0xFF000000 : -1;
        return pixels;
    }

    private void scanPixels(d_2 format, int[] pixels, int width, int height) {
        new ZxingBarcodeHelper(format, 1).scanPixels(pixels, width, height, r -> results.add((ScanResult) r),
                () -> errors[0]++);
    }

    @Test
    public void scanPixelsDeliversTheCodeInTheChosenFormat() throws Exception {
        scanPixels(d_2.QR_CODE, pixels(BarcodeFormat.QR_CODE, "hola", 120, 120), 120, 120);
        scanPixels(d_2.EAN_13, pixels(BarcodeFormat.EAN_13, "5901234123457", 200, 80), 200, 80);
        assertEquals("hola", results.get(0).text);
        assertEquals(d_2.QR_CODE, results.get(0).format);
        assertEquals("5901234123457", results.get(1).text);
        assertEquals(d_2.EAN_13, results.get(1).format);
    }

    @Test
    public void scanPixelsCallsNothingOnABlankFrameAndTheErrorOnBadInput() {
        // A frame that holds no code runs neither callback, so finding nothing is not an error.
        scanPixels(d_2.QR_CODE, new int[100 * 100], 100, 100);
        assertTrue(results.isEmpty() && errors[0] == 0);
        // A 10-element array is too short for a 100x100 frame, and this reaches the error callback
        // once.
        scanPixels(d_2.QR_CODE, new int[10], 100, 100);
        assertEquals(1, errors[0]);
    }

    @Test
    public void scanBitmapDeliversTheFirstBarcodeAndRefusesImagesUnder32Pixels() throws Exception {
        for (int size : new int[] {20, 120}) {
            // The 20x20 image is under the 32-pixel minimum and must produce the error. The
            // 120x120 image must produce the code.
            int[] pixels = size == 20 ? new int[400] : pixels(BarcodeFormat.QR_CODE, "chasqui", size, size);
            new ZxingBarcodeHelper(d_2.QR_CODE, 0).scanBitmap(new app.dispatch.q1_2(0),
                    Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888),
                    r -> results.add((ScanResult) r), () -> errors[0]++);
            // Polls up to 300 times, 10 ms apart. It waits for the error in the small pass and for
            // a result in the large pass.
            for (int i = 0; i < 300 && results.isEmpty() && errors[0] == (size == 20 ? 0 : 1); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // After both passes the error count is still 1, because only the small image failed.
            assertEquals(1, errors[0]);
        }
        assertEquals("chasqui", results.get(0).text);
        assertEquals(d_2.QR_CODE, results.get(0).format);
    }

    @Test
    public void toBarcodeFormatMapsZxingFormatsAndNone() {
        assertEquals(d_2.MAXICODE, ZxingBarcodeHelper.toBarcodeFormat(barcode.core.BarcodeFormat.MAXICODE));
        // A null format maps to UNKNOWN.
        assertEquals(d_2.UNKNOWN, ZxingBarcodeHelper.toBarcodeFormat(null));
    }
}
