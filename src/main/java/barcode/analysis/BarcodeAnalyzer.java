/*
 * Turns each frame into a bitmap, copies its pixels into an int array and hands them to
 * ZxingBarcodeHelper. The helper's success callback goes to onResult, and its failure callback
 * goes to onError as SCANNING_GENERAL_ERROR.
 */
package barcode.analysis;

import android.graphics.Bitmap;

import app.dispatch.g0_2;
import app.dispatch.q1_2;

import barcode.helper.ZxingBarcodeHelper;
import barcode.scan.ScanError;

import kotlin.jvm.functions.Function1;

/**
 * Scans each camera frame with the helper and hands a result, or an error, to the screen's
 * callbacks. A frame without a code calls neither.
 */
public final class BarcodeAnalyzer implements g0_2 {
    public final ZxingBarcodeHelper helper;
    public final Function1 onResult;
    public final Function1 onError;

    public BarcodeAnalyzer(ZxingBarcodeHelper helper, Function1 onResult, Function1 onError) {
        this.helper = helper;
        this.onResult = onResult;
        this.onError = onError;
    }

    @Override
    public void a(q1_2 image) {
        Bitmap bitmap = image.toBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds one packed color int per pixel, so a 640x480 frame gives 307200 entries.
        int[] pixels = new int[width * height];
        // A stride equal to the width packs the rows with no gaps, so pixel (x, y) sits at y *
        // width + x.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        helper.scanPixels(pixels, width, height, onResult::invoke, () -> onError.invoke(ScanError.SCANNING_GENERAL_ERROR));
    }
}
