// Stand-in for the UI toolkit's text element: the renderer records the text as drawn.
package app.ui.text;

import app.ui.runtime.Composer;
import app.ui.style.TextOption;

public final class TextCompose {
    public static void text(String text, Object modifier, long color, long fontSize, long fontStyle, TextOption align,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onLayout,
            Composer composer, int changed, int defaults) {
        // Ignores style, layout and modifier arguments, which Compose's Text applies.
        composer.drawn.add(text);
    }
}
