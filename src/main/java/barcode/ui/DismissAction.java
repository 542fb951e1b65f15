/*
 * Wraps a ScannerResultAction as a no-argument callback; invoking it runs that action, which sets
 * a result code and finishes the activity.
 */
package barcode.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function0 {

    public final int variant;
    /**
     * Variant 0 of this action sets code 6 and any other variant sets 7, as chosen when it was
     * built.
     */
    public final ScannerResultAction action;

    public DismissAction(ScannerResultAction action, int variant) {
        super(0);
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing: run the wrapped action and return Unit.
        switch (variant) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
