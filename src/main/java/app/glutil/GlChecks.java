/*
 * Throws IllegalStateException when the GL pipeline's state or the calling thread is not the
 * expected one.
 */
package app.glutil;

public final class GlChecks {
    public static void checkInitialized(boolean initialized, boolean expected) {
        if (initialized != expected) {
            // The message follows expected: expected true without init reports not initialized,
            // and expected false with init reports already initialized.
            throw new IllegalStateException(expected ? "GL pipeline not initialized" : "GL pipeline already initialized");
        }
    }

    public static void checkThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Not on the GL thread");
        }
    }
}
