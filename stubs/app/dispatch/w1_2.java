// Stand-in for a library's builder of many uses (a log event builder of kind 20; for an upload: URL, batch, API key); its slots are untyped.
package app.dispatch;

public final class w1_2 {
    public Object W;
    public Object X;
    public Object Y;

    public w1_2(char unused, int kind) {
    }

    // Adds an event to the batch in X.
    public void e0(e7.i_2 event, int attempt, boolean force) {
        ((d7.i_2) X).a.add(event);
    }
}
