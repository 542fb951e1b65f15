/*
 * Decodes barcodes either from an Android Bitmap through an asynchronous detector or from a raw
 * pixel array through a synchronous multi-format reader, and reports the text and format to
 * callbacks. The reader comes from a TaskRunner factory chosen in the constructor and is built on
 * the first scan. scanBitmap records the image size, rotation and construction time through a
 * shared metrics logger at most every 30 seconds. It then submits a DetectorTask and routes the
 * outcome to the callbacks on an executor. scanPixels decodes on the calling thread and maps the
 * format through toBarcodeFormat.
 */
package barcode.helper;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.i0_2;

import app.dispatch.q1_2;
import app.dispatch.w1_2;
import app.dispatch.DispatchTask;

import c1.h0_2;

import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import vision.base.DetectorTask;

import gc.d_2;

import barcode.core.BarcodeFormat;
import barcode.core.ChecksumException;
import barcode.core.MultiFormatReader;
import barcode.core.Result;
import barcode.scan.ScanResult;

import app.tasks.TaskRunner;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import j8.r_2;

import kotlin.Lazy;
import kotlin.LazyKt;

import k8.pf;

import l8.d7_2;
import l8.e7_2;
import l8.ia_2;
import l8.j7_2;
import l8.la_2;
import l8.ma_2;
import l8.oa_2;
import l8.y6;

import r8.j;
import r8.l_2;
import r8.n_2;

import s7.g_2;

import v7.f_2;

/**
 * scanBitmap casts the reader value to a detector and scanPixels casts it to MultiFormatReader. Each
 * instance therefore works only with the method that matches what its factory built.
 */
public final class ZxingBarcodeHelper {
    /**
     * Kotlin Lazy, so the factory runs on the first getValue() call and later calls reuse the same
     * object.
     */
    public final Lazy reader;

    public final d_2 format;

    public ZxingBarcodeHelper(d_2 format, int decoder) {
        // decoder equal to 1 selects factory variant 7. Every other value selects variant 6.
        switch (decoder) {
            case 1:
                this.format = format;

                reader = LazyKt.lazy(new TaskRunner(7, this));
                break;
            default:
                this.format = format;

                reader = LazyKt.lazy(new TaskRunner(6, this));
                break;
        }
    }

    public void scanBitmap(q1_2 image, Bitmap bitmap, ec.c_2 cb, ec.d_2 errCallback) {
        // The rotation is passed both to the input image and, masked, to the metrics event.
        int rotationDegrees = image.Z.d();
        long detectorStartTimeMs = SystemClock.elapsedRealtime();
        eb.a_2 inputImage = new eb.a_2(bitmap, rotationDegrees);

        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int byteCount = bitmap.getAllocationByteCount();

        ma_2 metricsLogger;
        // The logger is fetched under the oa_2 class lock. The inner block takes the same lock
        // again, which Java allows, and creates oa_2.a only when it is still null, so later scans
        // reuse it.
        synchronized (oa_2.class) {
            // Both required logger options are always set here.
            byte setOptions = (byte) ((byte) 1 | 2);
            if (setOptions != 3) {
                StringBuilder builder = new StringBuilder();
                if ((setOptions & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((setOptions & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }
            ia_2 loggerOptions = new ia_2();
            synchronized (oa_2.class) {
                if (oa_2.a == null) {
                    oa_2.a = new r_2(2);
                }
                metricsLogger = (ma_2) oa_2.a.c(loggerOptions);
            }
        }
        long inputImageConstructionDuration = SystemClock.elapsedRealtime() - detectorStartTimeMs;

        // Logs the input image construction at most once every 30 seconds.
        j7_2 eventType = j7_2.INPUT_IMAGE_CONSTRUCTION;
        n_2 versionTask = metricsLogger.e;
        long now = SystemClock.elapsedRealtime();
        HashMap lastLogTimes = metricsLogger.i;
        // Strictly more than 30000 ms must pass. With a last log at 5000 ms, a call at 35000 ms is
        // skipped, and one at 35001 ms logs and stores 35001. The times map lives on
        // metricsLogger, so the throttle is shared by every caller holding that logger.
        if (lastLogTimes.get(eventType) == null
                || now - (Long) lastLogTimes.get(eventType) > TimeUnit.SECONDS.toMillis(30L)) {
            lastLogTimes.put(eventType, now);
            d7.k imageInfoBuilder = new d7.k();
            imageInfoBuilder.Y = y6.BITMAP;
            imageInfoBuilder.X = d7_2.BITMAP;
            // Masking clears the sign bit, so no negative value reaches the event; for example, -1
            // becomes 2147483647.
            imageInfoBuilder.V = byteCount & 0x7fffffff;
            imageInfoBuilder.a0 = height & 0x7fffffff;
            imageInfoBuilder.Z = width & 0x7fffffff;
            imageInfoBuilder.W = 0x7fffffffffffffffL & inputImageConstructionDuration;
            imageInfoBuilder.b0 = rotationDegrees & 0x7fffffff;
            e7_2 imageInfo = new e7_2(imageInfoBuilder);
            w1_2 eventBuilder = new w1_2('\0', 20);
            eventBuilder.Y = imageInfo;
            l8.i0_2 logEvent = new l8.i0_2(eventBuilder);
            String version = versionTask.f() ? (String) versionTask.d() : f_2.c.a(metricsLogger.g);
            // The event is handed to the xa.k.INSTANCE executor rather than sent on the calling
            // thread.
            xa.k.INSTANCE.execute(new la_2(metricsLogger, logEvent, version));
        }

        db.d_2 detector = (db.d_2) (za.a_2) reader.getValue();

        n_2 objectTask;
        // This block locks the same object that the synchronized MobileVisionBase.close() locks,
        // so the detector cannot close between the closed check and the submission.
        synchronized (detector) {
            if (detector.closed.get()) {
                objectTask = pf.d(new ta.a_2("This detector is already closed!", 14));
            } else if (inputImage.b >= 32 && inputImage.c >= 32) {
                objectTask = detector.resourceManager.a(detector.executor,
                        new DetectorTask(detector, inputImage), (pb.b_2) detector.taskQueue.W);
            } else {
                objectTask = pf.d(new ta.a_2("InputImage width and height should be at least 32!", 3));
            }
        }

        g_2 continuation = new g_2();
        j0.g_2 mainExecutor = j.a;
        n_2 resultTask = new n_2();
        l_2 continuationListener = new l_2(mainExecutor, continuation, resultTask);
        // The detector task's outcome is forwarded through continuation into resultTask on
        // mainExecutor. The callbacks below are therefore attached to resultTask and run on that
        // executor.
        objectTask.b.i(continuationListener);
        objectTask.p();

        h0_2 successHandler = new h0_2(11, cb);
        resultTask.b(mainExecutor, new DispatchTask(8, successHandler));
        resultTask.a(mainExecutor, new DispatchTask(9, errCallback));
    }

    /**
     * Runs on the caller's thread. RGBLuminanceSource reads pixels as width times height packed
     * RGB ints, row by row.
     */
    public void scanPixels(int[] pixels, int width, int height, ec.c_2 cb, ec.d_2 errCallback) {

        Result result;

        try {

            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);

            HybridBinarizer binarizer = new HybridBinarizer(source);

            i0_2 binaryBitmap = new i0_2(binarizer);

            // If this instance's factory built a detector instead, the cast throws
            // ClassCastException, and the generic catch below turns it into an error log and
            // errCallback.a().
            MultiFormatReader multiFormatReader = (MultiFormatReader) reader.getValue();

            // setupReaders(null) is called only while readers is unset, before the first decode.
            if (multiFormatReader.readers == null) {
                multiFormatReader.setupReaders(null);
            }

            result = multiFormatReader.decodeInternal(binaryBitmap);

            String text = result.text;
            d_2 fromBarcodeFormat = toBarcodeFormat(result.format);
            ScanResult scanResult = new ScanResult(text, fromBarcodeFormat);

            cb.h(scanResult);

        } catch (ChecksumException e) {
            // ChecksumException is only logged at debug level and neither callback is called. Every other
            // exception logs an error and then calls errCallback.a().
            String message = e.getMessage();
            if (message != null) {
                Log.d("OSBARCZXingHelper", message);
            }
        } catch (Exception error) {
            String message = error.getMessage();
            if (message != null) {
                Log.e("OSBARCZXingHelper", message);
            }
            errCallback.a();
        }
    }

    /**
     * A null format gives -1 and an unlisted ordinal gives 0, and both end in UNKNOWN. For
     * example, ordinal 7 reads case 10 and returns EAN_13. The first call initializes
     * BarcodeSwitchMaps, which also builds its d_2 table.
     */
    public static d_2 toBarcodeFormat(BarcodeFormat format) {

        int formatCase = format == null ? -1 : BarcodeSwitchMaps.$SwitchMap$barcode$core$BarcodeFormat[format.ordinal()];

        switch (formatCase) {

            case 1:
                return d_2.QR_CODE;
            case 2:
                return d_2.AZTEC;
            case 3:
                return d_2.CODABAR;
            case 4:
                return d_2.CODE_39;
            case 5:
                return d_2.CODE_93;
            case 6:
                return d_2.CODE_128;
            case 7:
                return d_2.DATA_MATRIX;
            case 8:
                return d_2.MAXICODE;
            case 9:
                return d_2.ITF;
            case 10:
                return d_2.EAN_13;
            case 11:
                return d_2.EAN_8;
            case 12:
                return d_2.PDF_417;
            case 13:
                return d_2.RSS_14;
            case 14:
                return d_2.RSS_EXPANDED;
            case 15:
                return d_2.UPC_A;
            case 16:
                return d_2.UPC_E;
            case 17:
                return d_2.UPC_EAN_EXTENSION;
            default:
                return d_2.UNKNOWN;
        }
    }
}
