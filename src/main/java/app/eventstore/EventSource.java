package app.eventstore;

/**
 * Work on the event store's database or one of its cursors, returning what it read.
 */
public interface EventSource {
    Object applyTo(Object input);
}
