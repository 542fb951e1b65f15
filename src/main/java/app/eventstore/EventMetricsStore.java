/*
 * Records how many events from a log source were dropped, and why.
 */
package app.eventstore;

import app.health.PayloadStatus;

public interface EventMetricsStore {
    void recordDropped(long count, PayloadStatus reason, String logSource);
}
