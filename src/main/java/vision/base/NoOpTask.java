/*
 * Callable that returns null, submitted by MobileVisionBase's constructor as its first task.
 */
package vision.base;

import java.util.concurrent.Callable;

public final class NoOpTask implements Callable {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final Object call() {
        return null;
    }
}
