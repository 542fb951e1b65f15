/*
 * Lists event priorities; stores compare them by ordinal: DEFAULT 0, LOW 1, HIGH 2.
 */
package app.priority;

public enum EventPriority {
    DEFAULT,
    LOW,
    HIGH
}
