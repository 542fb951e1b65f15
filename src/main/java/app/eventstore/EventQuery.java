package app.eventstore;

/**
 * The event store's limits: how many events one load returns and how long events are kept.
 */
public final class EventQuery {
    public final int limit;
    public final long retentionMs;

    public EventQuery(int limit, long retentionMs) {
        this.limit = limit;
        this.retentionMs = retentionMs;
    }
}
