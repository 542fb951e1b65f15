/*
 * Emits the camera-access dialog through the composer, or skips it. Either way it ends the restart
 * group with a CameraPreviewContent that carries the same five arguments start received.
 */
package barcode.utils;

import app.tasks.TaskRunner;
import app.ui.runtime.Composer;

import barcode.ui.CameraAccessDialog;
import barcode.ui.CameraPreviewContent;
import barcode.ui.DismissAction;
import barcode.ui.ScannerResultAction;
import barcode.ui.TextButtonContent;

/**
 * The dialog shown instead of the preview while camera access is not granted: its title and text,
 * "Settings" opening the app's settings and "Ok" (or dismissing it) running the action.
 */
public final class CameraPreviewStarter {
    public static void start(ScannerResultAction action, TaskRunner openSettings, boolean dismissOnBackPress,
            boolean dismissOnClickOutside, Composer composer, int changed) {
        // Bit 0 forces a redraw; otherwise a composer that can skip skips the dialog.
        if ((changed & 1) == 0 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Dismissing the dialog runs the action wrapped as DismissAction variant 0; the Ok
            // button below uses variant 1 of the same action.
            composer.dialog(new DismissAction(action, 0), dismissOnBackPress, dismissOnClickOutside);
            new CameraAccessDialog(2, 0).invoke(composer, 0);
            new CameraAccessDialog(2, 1).invoke(composer, 0);
            // Settings runs openSettings directly, not through the action.
            composer.button(openSettings, new TextButtonContent(3, 0), 0);
            composer.button(new DismissAction(action, 1), new TextButtonContent(3, 1), 0);
        }
        // Runs whether the dialog was skipped or drawn, so the restart group is closed in both
        // cases.
        composer.endRestartGroup(new CameraPreviewContent(action, openSettings, dismissOnBackPress, dismissOnClickOutside, changed));
    }
}
