/*
 * Holds a backend, a priority and extras as one filter, with builder() as the chained way to make
 * one.
 */
package app.transport;

import app.dispatch.FilterBuilder;
import app.priority.EventPriority;

// Which events go together: one backend, one priority and the same extras.
public final class EventFilter {
    public final String backend;
    public final EventPriority priority;
    public final byte[] extras;

    public EventFilter(String backend, EventPriority priority, byte[] extras) {
        this.backend = backend;
        this.priority = priority;
        // The extras array is held by reference; EventDatabase.loadEvents encodes it in Base64 to
        // match stored rows.
        this.extras = extras;
    }

    public static FilterBuilder builder() {
        return new FilterBuilder();
    }
}
