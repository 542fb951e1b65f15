// Stand-in for Kotlin's collection helper: an iterable's size, or 10 when it has none.
package qc;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    public static int g(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
