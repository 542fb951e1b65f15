/*
 * Runs one detection on a detector's resource manager inside a trace section and returns the
 * resulting list. ZxingBarcodeHelper.scanBitmap submits it while holding the detector's lock. The
 * trace is started before the work and closed on both success and failure.
 */
package vision.base;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import l8.ga_2;
import l8.ha_2;
import l8.qa_2;

public final class DetectorTask implements Callable {
    public final db.d_2 detector;
    public final eb.a_2 inputImage;

    public DetectorTask(db.d_2 detector, eb.a_2 inputImage) {
        this.detector = detector;
        this.inputImage = inputImage;
    }

    @Override
    public final Object call() throws ta.a_2 {
        // The field of type db.d_2 is assigned here without a cast, so db.d_2 is a
        // MobileVisionBase subtype.
        MobileVisionBase detector = this.detector;
        eb.a_2 image = this.inputImage;
        qa_2.b();
        qa_2.b();
        ha_2 trace = null;
        String s = null;
        // Boolean.parseBoolean(null) is false, so trace is ga_2.b0 here.
        if(!Boolean.parseBoolean(s)) {
            trace = ga_2.b0;
        } else {
            HashMap hashmap =  ha_2.a0;
            if(hashmap.get("detectorTaskWithResource#run") != null)
                trace = (ha_2)hashmap.get("detectorTaskWithResource#run");
            else {
                hashmap.put("detectorTaskWithResource#run", new ha_2("detectorTaskWithResource#run"));
                trace = (ha_2)hashmap.get("detectorTaskWithResource#run");
            }
        }
        trace.c();
        List results;
        try {
            results = detector.resourceManager.b(image);
        } catch(Throwable ex) {
            // If closing the trace also fails, that error is attached to ex as a suppressed
            // exception through reflection, and ex is still the one rethrown. A failure in the
            // reflection itself is ignored.
            try {
                trace.close();
            } catch(Throwable closeError) {
                try {
                    Throwable.class.getDeclaredMethod("addSuppressed", new Class[] {
                            Throwable.class
                    }).invoke(ex, new Object[] {
                            closeError
                    });
                } catch(Exception ignored) { }
            }
            throw ex;
        }
        trace.close();
        return results;
    }
}
