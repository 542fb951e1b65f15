/*
 * Button content that draws its stored label as text, passing the stored long as the third
 * argument to TextCompose.text along with a TextOption built from 3.
 */
package barcode.ui;

import app.ui.kit.ButtonScope;
import app.ui.runtime.Composer;
import app.ui.style.TextOption;
import app.ui.text.TextCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonLabel extends Lambda implements Function3 {

    public final String label;

    public final long timeoutMs;

    public ButtonLabel(String label, long timeoutMs) {
        super(3);
        this.label = label;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changed) {
        ButtonScope scope = (ButtonScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changed).intValue();
        // Throws when the button scope is null, before anything is drawn.
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        // Redraws unless (changedFlags & 81) is exactly 16 and the composer can skip.
        if ((changedFlags & 81) != 16 || !composer.isSkipping()) {
            TextOption option = new TextOption(3);
            TextCompose.text(this.label, null, this.timeoutMs, 0L, 0L, option, 0L, 0, false, 0, 0, null, composer, 0,
                    130554);
            return Unit.INSTANCE;
        }
        // For example, changedFlags 80 gives 80 & 81 = 80, which is not 16, so that case redraws
        // instead of reaching here.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
