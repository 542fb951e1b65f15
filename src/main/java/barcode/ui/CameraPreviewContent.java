/*
 * Composable wrapper that forwards the stored result action, task runner, torch flag and autofocus
 * flag to CameraPreviewStarter.start.
 */
package barcode.ui;

import app.tasks.TaskRunner;
import app.ui.runtime.ChangedFlags;
import app.ui.runtime.Composer;

import barcode.utils.CameraPreviewStarter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CameraPreviewContent extends Lambda implements Function2 {

    public final ScannerResultAction action;

    public final TaskRunner state;

    public final boolean torchOn;

    public final boolean autoFocus;

    public CameraPreviewContent(ScannerResultAction action, TaskRunner state, boolean torchOn, boolean autoFocus, int flags) {
        super(2);
        this.action = action;
        this.state = state;
        this.torchOn = torchOn;
        this.autoFocus = autoFocus;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The flags come from updateChangedFlags over a fixed value rather than from the caller's
        // changed argument, so every call passes the same input.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(14376961);
        CameraPreviewStarter.start(this.action, this.state, this.torchOn, this.autoFocus, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
