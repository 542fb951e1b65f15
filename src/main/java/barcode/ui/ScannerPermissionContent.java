/*
 * Composable content that calls the activity's renderPermission with a stored selection and
 * permission callback. The constructor that takes flags makes variant 0, which renders on every
 * call with flags from updateChangedFlags(513). The three-argument constructor makes variant 1,
 * which passes a fixed 512 and may skip.
 */
package barcode.ui;

import app.ui.permission.PermissionCallback;
import app.ui.runtime.ChangedFlags;
import app.ui.runtime.Composer;

import barcode.scan.BarcodeSelection;

import com.outsystems.plugins.barcode.view.OSBARCScannerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScannerPermissionContent extends Lambda implements Function2 {
    public final int variant;
    public final OSBARCScannerActivity activity;

    public final BarcodeSelection selection;

    public final PermissionCallback callback;

    public ScannerPermissionContent(OSBARCScannerActivity activity, BarcodeSelection selection, PermissionCallback callback, int flags) {
        super(2);
        this.variant = 0;
        this.activity = activity;
        this.selection = selection;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.variant) {
            case 0:
                ((Number) changed).intValue();
                this.activity.renderPermission(this.selection, this.callback, (Composer) composerArg, ChangedFlags.updateChangedFlags(513));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) composerArg;
                // Variant 1 skips when changed & 11 equals 2 while the composer is skipping. For
                // example, changed 6 gives 2 and can skip, while changed 7 gives 3 and renders.
                if ((((Number) changed).intValue() & 11) != 2 || !composer.isSkipping()) {
                    this.activity.renderPermission(this.selection, this.callback, composer, 512);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }

    public ScannerPermissionContent(OSBARCScannerActivity activity, BarcodeSelection selection, PermissionCallback callback) {
        super(2);
        this.variant = 1;
        this.activity = activity;
        this.selection = selection;
        this.callback = callback;
    }
}
