/*
 * Routes scanner callbacks to the activity by variant. Variant 0 shows or hides the no-result
 * dialog, 1 returns a scan result, and any other value ends with the error's code as the result.
 * Results and errors are dropped while the activity's scan flag is false.
 */
package barcode.ui;

import android.app.Activity;
import android.content.Intent;

import barcode.scan.ScanError;
import barcode.scan.ScanResult;

import com.outsystems.plugins.barcode.view.OSBARCScannerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScannerCallbackHandler extends Lambda implements Function1 {
    public final int variant;

    public final OSBARCScannerActivity activity;

    public ScannerCallbackHandler(OSBARCScannerActivity activity, int variant) {
        super(1);
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Object done = Unit.INSTANCE;
        OSBARCScannerActivity activity = this.activity;
        switch (this.variant) {
            case 0: {
                // Unboxing a null argument here would throw NullPointerException.
                boolean show = (Boolean) obj;
                activity.showNoResultDialog(show);
                return done;
            }
            case 1: {
                ScanResult result = (ScanResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                // Results are only delivered while scanning is active
                if (activity.scan) {
                    Intent intent = new Intent();
                    // The result goes into the "scanResult" extra and is returned with RESULT_OK.
                    intent.putExtra("scanResult", result);
                    // The result is set before finish so that it is in place when the activity
                    // closes.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                return done;
            }
            default: {
                ScanError error = (ScanError) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                if (activity.scan) {
                    // The error's code becomes the activity's result code directly, with no data
                    // Intent attached.
                    activity.setResult(error.code);
                    activity.finish();
                }
                return done;
            }
        }
    }
}
