// Stand-in for the camera's zoom control: the zoom it last applied on its executor.
package app.session;

import app.concurrent.CompletionHandle;
import app.options.ZoomValue;

import java.util.concurrent.Executor;

public final class ZoomHolder {
    public final Executor executor;
    public ZoomValue current;

    public ZoomHolder(Executor executor) {
        this.executor = executor;
    }

    public void submit(CompletionHandle completer, ZoomValue value) {
        current = value;
        completer.set(null);
    }
}
