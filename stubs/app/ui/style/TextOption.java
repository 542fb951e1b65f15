// Stand-in for the UI toolkit's text alignment option.
package app.ui.style;

public final class TextOption {
    public TextOption(int value) {
    }
}
