// Stand-in for a camera output surface that can be closed.
package app.core;

public class ManagedSurface {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
