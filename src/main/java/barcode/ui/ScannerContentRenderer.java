/*
 * Composable wrapper that calls the activity's renderScanner with the stored scanner state and
 * barcode selection. The flags passed on are the stored flags with the lowest bit set, run through
 * updateChangedFlags.
 */
package barcode.ui;

import app.ui.runtime.ChangedFlags;
import app.ui.runtime.Composer;
import app.ui.state.ScannerState;

import barcode.scan.BarcodeSelection;

import com.outsystems.plugins.barcode.view.OSBARCScannerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScannerContentRenderer extends Lambda implements Function2 {

    public final OSBARCScannerActivity activity;

    public final ScannerState state;

    public final BarcodeSelection selection;

    public final int flags;

    public ScannerContentRenderer(OSBARCScannerActivity activity, ScannerState state, BarcodeSelection selection, int flags) {
        super(2);
        this.activity = activity;
        this.state = state;
        this.selection = selection;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // For example, stored flags 6 become updateChangedFlags(7); the caller's changed value
        // plays no part.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.flags | 1);
        this.activity.renderScanner(this.state, this.selection, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
