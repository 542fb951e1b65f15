// Stand-in for the camera library's initialisation: binds the context and completes.
package app.dispatch;

import android.content.Context;

import app.concurrent.CompletionHandle;

import java.util.concurrent.Executor;

public final class InitTask implements Runnable {
    private final CameraXContext cameraX;
    private final Context context;
    private final CompletionHandle completer;

    public InitTask(CameraXContext cameraX, Context context, Executor executor, int attempt, CompletionHandle completer, long startMs) {
        this.cameraX = cameraX;
        this.context = context;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Always succeeds and ignores the executor, attempt count and start time, whereas CameraX
        // initialization can fail and be retried.
        cameraX.context = context;
        completer.set(null);
    }
}
