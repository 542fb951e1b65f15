/*
 * Single-constant enum, so INSTANCE is the only value of this type.
 */
package constants;

public enum Placeholder {
    INSTANCE
}
