/*
 * Edits event metadata on a copy and builds a fresh row from it.
 */
package app.session;

import app.transport.EventRow;

import java.util.HashMap;
import java.util.Map;

// Copies an event row so that metadata can be added before building a new row.
public final class ContentValuesBuilder {
    private final EventRow source;
    private final Map<String, String> metadata;

    public ContentValuesBuilder(EventRow source) {
        this.source = source;
        // The copy leaves the source row's map untouched; a null source map throws here.
        this.metadata = new HashMap<>(source.metadata);
    }

    public ContentValuesBuilder addMetadata(String name, String value) {
        // A name that is already present is replaced.
        metadata.put(name, value);
        return this;
    }

    public EventRow build() {
        // The new row shares the source's payload array and takes this builder's map itself, so
        // later addMetadata calls show in that row too.
        return new EventRow(source.transportName, source.timestampMs, source.payload, metadata);
    }
}
