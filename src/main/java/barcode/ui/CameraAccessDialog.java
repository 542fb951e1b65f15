/*
 * Draws one of two fixed texts for the camera-access dialog. Variant 0 draws the title, passing
 * Dimens.dp(20) as the fourth argument, and any other variant draws the instruction to enable
 * access in Settings.
 */
package barcode.ui;

import app.ui.dimens.Dimens;
import app.ui.runtime.Composer;
import app.ui.text.TextCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CameraAccessDialog extends Lambda implements Function2 {

    public final int variant;

    public CameraAccessDialog(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The text is drawn unless changed & 11 equals 2 while the composer is skipping.
                // For example, changed 2 gives 2 and may skip, while changed 3 gives 3 and draws
                // every time.
                if ((((Number) changed).intValue() & 11) != 2 || !composer.isSkipping()) {
                    TextCompose.text("Camera Access Not Enabled", null, 0L, Dimens.dp(20), 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 3072, 131062);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // Same skip test as variant 0, with different trailing arguments to
                // TextCompose.text.
                if ((((Number) changed).intValue() & 11) != 2 || !composer.isSkipping()) {
                    TextCompose.text("To continue, please go to the Settings app and enable it.", null, 0L, 0L, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
