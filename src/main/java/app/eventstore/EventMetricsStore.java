package app.eventstore;

/**
 * The store of client health metrics: counts of events dropped per log source and reason.
 */
public interface EventMetricsStore {
}
