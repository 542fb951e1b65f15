/*
 * Sizes the cache from the heap, e.g. a 256 MB heap at fraction 0.125 gives 32768; Math.max keeps
 * it at least 1.
 */
package cache;

/** A least-recently-used cache holding as many entries as the given fraction of the heap in KB. */
public final class LruCache extends android.util.LruCache<Object, Object> implements CacheEntry {
    public LruCache(float heapFraction) {
        super((int) Math.max(1L, (long) (Runtime.getRuntime().maxMemory() / 1024L * heapFraction)));
    }
}
