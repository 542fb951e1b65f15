// Stand-in for the UI toolkit's text size unit: the renderer keeps the size as a number.
package app.ui.dimens;

public final class Dimens {
    public static long dp(int value) {
        return value;
    }
}
