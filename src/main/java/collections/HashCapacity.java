/*
 * Uses Kotlin's map sizing, e.g. 12 expected entries give 12 / 0.75 + 1 = 17.
 */
package collections;

import kotlin.collections.MapsKt;

public final class HashCapacity {
    /** The initial capacity a hash table needs to take expectedSize entries without growing. */
    public static int of(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
