package vision.base;

import java.util.concurrent.Callable;

import v.i_2;

public final class NoOpTask implements Callable {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final Object call() {
        i_2 logger = MobileVisionBase.LOGGER;
        return null;
    }
}
