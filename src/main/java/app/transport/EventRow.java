/*
 * Holds one event's transport name, timestamp, payload and metadata map, and opens a
 * ContentValuesBuilder over itself for adding metadata.
 */
package app.transport;

import app.session.ContentValuesBuilder;

import java.util.Map;

public final class EventRow {
    public final String transportName;
    public final long timestampMs;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventRow(String transportName, long timestampMs, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.timestampMs = timestampMs;
        this.payload = payload;
        // The map is kept as given, so the caller decides whether it can be changed.
        this.metadata = metadata;
    }

    public ContentValuesBuilder toBuilder() {
        return new ContentValuesBuilder(this);
    }
}
