// Stand-in for a builder with untyped slots; for an upload: the URL, the batch and the API key.
package app.dispatch;

public final class w1_2 {
    public Object W;
    public Object X;
    public Object Y;

    public w1_2(char marker, int kind) {
    }

    // Adds an event to the batch in X.
    public void e0(e7.i_2 event, int attempt, boolean force) {
        ((d7.i_2) X).a.add(event);
    }
}
