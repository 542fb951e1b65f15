/*
 * Builds a user-agent style string: the constructor renders the given LibraryVersion set once, and
 * getUserAgent appends whatever the shared holder's set contains at call time.
 */
package app.registry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionInfo {
    public final ComponentHolder holder;
    public final String versions;

    public VersionInfo(Set<LibraryVersion> set, ComponentHolder componentHolder) {
        this.versions = VersionInfo.toString(set);
        this.holder = componentHolder;
    }

    /**
     * Tokens are name/version joined by single spaces with none trailing, so a set of (a,1) and
     * (b,2) gives "a/1 b/2" in the set's iteration order.
     */
    public static String toString(Set<LibraryVersion> set) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator iterator = set.iterator();
        LibraryVersion libraryVersion;
        while (iterator.hasNext()) {
            libraryVersion = (LibraryVersion)iterator.next();
            stringBuilder.append(libraryVersion.libraryName);
            stringBuilder.append('/');
            stringBuilder.append(libraryVersion.version);
            if (iterator.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    public final String getUserAgent() {
        String versions = this.versions;
        ComponentHolder holder = this.holder;
        Set registered;
        // The lock is the holder's own set, so writers that synchronize on it are excluded while
        // the view is taken; the view still reflects later changes.
        synchronized ((HashSet) holder.target) {
            registered = Collections.unmodifiableSet((HashSet) holder.target);
        }
        // With nothing registered in the holder, only the fixed versions are returned, with no
        // trailing space.
        if (registered.isEmpty()) {
            return versions;
        }
        StringBuilder stringBuilder = new StringBuilder().append(versions).append(' ');
        Set current;
        synchronized ((HashSet) holder.target) {
            current = Collections.unmodifiableSet((HashSet) holder.target);
        }
        return stringBuilder.append(toString(current)).toString();
    }
}
