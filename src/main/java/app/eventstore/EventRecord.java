/*
 * Ties a stored event's row id to the filter it was loaded under and to its row contents.
 */
package app.eventstore;

import app.transport.EventFilter;
import app.transport.EventRow;

public final class EventRecord {
    public final long id;
    public final EventFilter filter;
    public final EventRow row;

    public EventRecord(long id, EventFilter filter, EventRow row) {
        this.id = id;
        this.filter = filter;
        this.row = row;
    }
}
