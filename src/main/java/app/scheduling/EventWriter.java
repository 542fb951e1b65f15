/*
 * Pairs an untyped event store with the metrics store that drop counts go to.
 */
package app.scheduling;

import app.eventstore.EventMetricsStore;

public final class EventWriter {
    public final Object eventStore;
    public final EventMetricsStore metricsStore;

    public EventWriter(Object eventStore, EventMetricsStore metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
