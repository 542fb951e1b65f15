package barcode.ui;

import app.base.BaseTask;
import app.callbacks.Action;
import app.result.Done;

/**
 * Action that runs the wrapped ScannerResultAction.
 */
public final class DismissAction extends BaseTask implements Action {

    public final int variant;
    public final ScannerResultAction action;

    public DismissAction(ScannerResultAction action, int variant) {
        super(0);
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing: run the wrapped action and return Done.
        switch (variant) {
            case 0:
                action.invoke();
                return Done.INSTANCE;
            default:
                action.invoke();
                return Done.INSTANCE;
        }
    }
}
