/*
 * Supplies a CacheEntry for an integer key, as each implementation decides.
 */
package cache;

public interface HolderCallback {
    CacheEntry get(int key);
}
