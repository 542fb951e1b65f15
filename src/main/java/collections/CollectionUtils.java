/*
 * Copies every element into the second argument; the source comes first, unlike
 * Collections.addAll.
 */
package collections;

import java.util.Collection;

public final class CollectionUtils {
    /** Adds every element of from to to. */
    public static void addAll(Collection from, Collection to) {
        to.addAll(from);
    }
}
