/*
 * Composable content that hands its state and label to the activity. Variant 0 draws InfoDialog
 * and any other variant draws InfoMessage, with flags from updateChangedFlags over 513 and 519,
 * not from the caller's changed value.
 */
package barcode.ui;

import app.ui.runtime.ChangedFlags;
import app.ui.runtime.Composer;
import app.ui.state.ScannerState;

import com.outsystems.plugins.barcode.view.OSBARCScannerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScannerZoomAction extends Lambda implements Function2 {

    public final int variant;

    public final OSBARCScannerActivity activity;

    public final ScannerState state;

    public final String label;

    public ScannerZoomAction(OSBARCScannerActivity activity, ScannerState state, String label, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.activity = activity;
        this.state = state;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        switch (variant) {
            case 0: {
                int updateChangedFlags = ChangedFlags.updateChangedFlags(513);
                this.activity.InfoDialog(this.state, this.label, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = ChangedFlags.updateChangedFlags(519);
                this.activity.InfoMessage(this.state, this.label, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
