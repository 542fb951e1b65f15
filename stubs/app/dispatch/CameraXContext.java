// Stand-in for the camera library's instance: its executor and, once initialised, the app context.
package app.dispatch;

import android.content.Context;

import java.util.concurrent.Executor;

public final class CameraXContext {
    public final Executor executor;
    public Context context;

    public CameraXContext(Executor executor) {
        this.executor = executor;
    }
}
