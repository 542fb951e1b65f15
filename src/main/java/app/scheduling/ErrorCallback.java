/*
 * Keeps its kind, though run itself does nothing for any kind.
 */
package app.scheduling;

// Run when a task cannot be handed to its executor; kind 1 has nothing to undo.
public final class ErrorCallback implements Runnable {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
