/*
 * Marker interface with no methods; LruCache implements it and HolderCallback returns it.
 */
package cache;

public interface CacheEntry {
}
