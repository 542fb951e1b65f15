/*
 * Holds the kind number that selects which app fact is reported.
 */
package app.registry;

// Which fact of the app a library version reports: 3 target SDK, 4 min SDK, 5 form factor, else installer.
public final class VersionSource {
    public final int kind;

    public VersionSource(int kind) {
        this.kind = kind;
    }
}
