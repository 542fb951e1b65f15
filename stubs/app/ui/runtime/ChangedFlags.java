// Stand-in for the UI toolkit's changed-flags update: the renderer keeps the flags as given.
package app.ui.runtime;

public final class ChangedFlags {
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
