/*
 * Marker type for a resolution outcome; Success and Unsupported in this package implement it.
 */
package resolution;

public interface Resolution {
}
