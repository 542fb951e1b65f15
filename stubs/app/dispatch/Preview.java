// Stand-in for the camera library's preview use case: hands frames to its surface provider on its executor.
package app.dispatch;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.camera.core.PreviewConfig;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class Preview {
    public static final Executor DEFAULT_EXECUTOR = new Handler(Looper.getMainLooper())::post;
    public Executor surfaceProviderExecutor;
    public Consumer<Bitmap> surfaceProvider;

    public Preview(PreviewConfig config) {
    }

    public void setSurfaceProvider(Consumer<Bitmap> provider) {
        // Leaves the executor field unset, whereas CameraX's one-argument setSurfaceProvider uses
        // the main thread.
        surfaceProvider = provider;
    }
}
