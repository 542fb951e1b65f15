/*
 * Content for two text buttons chosen by variant: 0 draws "Settings" and any other variant draws
 * "Ok". Both run the same skip test on the changed flags before drawing.
 */
package barcode.ui;

import app.ui.kit.ButtonScope;
import app.ui.runtime.Composer;
import app.ui.text.TextCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextButtonContent extends Lambda implements Function3 {

    public final int variant;

    public TextButtonContent(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changed) {
        switch (variant) {
            case 0: {
                ButtonScope scope = (ButtonScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changed).intValue();
                // Throws when the button scope is null, before anything is drawn.
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // The text is emitted unless (changedFlags & 81) is exactly 16 and the composer can
                // skip. For example, 16 with skipping on skips the group, while 17 gives 17 and
                // redraws.
                if ((changedFlags & 81) != 16 || !composer.isSkipping()) {
                    TextCompose.text("Settings", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                    return Unit.INSTANCE;
                }
                // On a skip nothing is drawn; the composer is moved to the end of the group
                // instead.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                ButtonScope scope = (ButtonScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // Same test as the Settings branch; for example, changed 81 gives 81 and draws,
                // while 16 draws only when the composer is not skipping.
                if ((changedFlags & 81) != 16 || !composer.isSkipping()) {
                    TextCompose.text("Ok", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
