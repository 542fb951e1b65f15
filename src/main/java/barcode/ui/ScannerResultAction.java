/*
 * No-argument action that ends the scanner activity with a fixed result code, 6 for variant 0 and
 * 7 for any other variant, with no data Intent attached.
 */
package barcode.ui;

import android.app.Activity;

import com.outsystems.plugins.barcode.view.OSBARCScannerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScannerResultAction extends Lambda implements Function0 {

    public final int variant;

    public final OSBARCScannerActivity activity;

    public ScannerResultAction(OSBARCScannerActivity activity, int variant) {
        super(0);
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        switch (variant) {
            case 0:
                // setResult comes before finish so the code is in place when the activity closes.
                activity.setResult(6);
                activity.finish();
                return Unit.INSTANCE;
            default:
                activity.setResult(7);
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
