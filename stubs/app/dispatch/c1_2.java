// Stand-in for a camera image that must be closed once used.
package app.dispatch;

public interface c1_2 extends AutoCloseable {
    @Override
    void close();
}
