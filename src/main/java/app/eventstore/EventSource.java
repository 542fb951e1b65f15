/*
 * Applies work to one input; EventDatabase passes it a database or a cursor.
 */
package app.eventstore;

public interface EventSource {
    Object applyTo(Object input);
}
