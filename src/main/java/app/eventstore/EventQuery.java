/*
 * Holds a row limit and a retention span in milliseconds, both fixed at construction.
 */
package app.eventstore;

public final class EventQuery {
    public final int limit;
    // Events older than this many milliseconds are dropped.
    public final long retentionMs;

    public EventQuery(int limit, long retentionMs) {
        this.limit = limit;
        this.retentionMs = retentionMs;
    }
}
