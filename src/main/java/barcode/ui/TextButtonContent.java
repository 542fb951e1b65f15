package barcode.ui;

import app.base.BaseTask;
import app.base.Checks;
import app.callbacks.Callback3;
import app.result.Done;
import app.ui.kit.ButtonScope;
import app.ui.runtime.Composer;
import app.ui.text.TextCompose;

public final class TextButtonContent extends BaseTask implements Callback3 {

    public final int variant;

    public TextButtonContent(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Variant 0 shows the "Settings" label; any other variant shows "Ok".
        switch (variant) {
            case 0: {
                ButtonScope scope = (ButtonScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Checks.checkParam("$this$TextButton", scope);
                // The text is emitted unless (intValue & 81) is exactly 16 and the composer can
                // skip. For example, 16 with skipping on skips the group, while 17 gives 17 and
                // redraws.
                if ((intValue & 81) != 16 || !composer.isSkipping()) {
                    TextCompose.text("Settings", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                    return Done.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Done.INSTANCE;
            }
            default: {
                ButtonScope scope = (ButtonScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Checks.checkParam("$this$TextButton", scope);
                // Same skip rule as variant 0, with a different label.
                if ((intValue & 81) != 16 || !composer.isSkipping()) {
                    TextCompose.text("Ok", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                    return Done.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Done.INSTANCE;
            }
        }
    }
}
