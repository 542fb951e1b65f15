/*
 * Single-instance resolution with no data, compared by identity.
 */
package resolution;

public enum Unsupported implements Resolution {
    INSTANCE
}
