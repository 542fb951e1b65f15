/*
 * Marks whether a stored option is optional or required.
 */
package app.core;

public enum OptionLevel {
    OPTIONAL,
    REQUIRED
}
