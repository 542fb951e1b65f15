package app.eventstore;

public final class EventQuery {
    public final int limit;

    public EventQuery(int limit) {
        this.limit = limit;
    }
}
