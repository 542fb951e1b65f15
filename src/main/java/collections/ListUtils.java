/*
 * Because element is typed Object, even a collection is appended as one element; elements itself
 * stays unchanged.
 */
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    /** A new list of the elements followed by element. */
    public static List plus(List elements, Object element) {
        return CollectionsKt.plus(elements, element);
    }
}
