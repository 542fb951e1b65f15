// Stand-in for a camera's request for a surface: it reports its result once the surface is released.
package app.dispatch;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class SurfaceRequestHandle {
    public final Dispatcher range;
    private Surface surface;
    private Executor executor;
    private Consumer<Object> resultListener;

    public SurfaceRequestHandle(Dispatcher range) {
        this.range = range;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer<Object> resultListener) {
        this.surface = surface;
        this.executor = executor;
        this.resultListener = resultListener;
    }

    public void release() {
        // Passes the bare surface, whereas CameraX's listener gets a Result holding the surface
        // and a result code.
        executor.execute(() -> resultListener.accept(surface));
    }
}
