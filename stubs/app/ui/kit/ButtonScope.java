// Stand-in for the UI toolkit's button content scope.
package app.ui.kit;

public final class ButtonScope {
}
