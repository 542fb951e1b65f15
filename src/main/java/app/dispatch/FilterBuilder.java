/*
 * Collects an EventFilter's fields and builds one from them; setBackend returns the builder for
 * chaining.
 */
package app.dispatch;

import app.priority.EventPriority;
import app.transport.EventFilter;

public final class FilterBuilder {
    public String backend;
    public EventPriority priority;
    public byte[] extras;

    public FilterBuilder setBackend(String backend) {
        this.backend = backend;
        return this;
    }

    public EventFilter build() {
        // The filter shares this builder's extras array rather than a copy.
        return new EventFilter(backend, priority, extras);
    }
}
