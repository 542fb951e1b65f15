// Stand-in for the camera's capture control: it hands each capture result to the registered callbacks.
package app.core;

import app.session.ResultListener;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class CaptureControl {
    private final Map<ResultListener, Executor> callbacks = new LinkedHashMap<>();

    public synchronized void addCaptureCallback(Executor executor, ResultListener listener) {
        callbacks.put(listener, executor);
    }

    public synchronized void deliver(Object captureResult) {
        for (Map.Entry<ResultListener, Executor> entry : callbacks.entrySet()) {
            ResultListener listener = entry.getKey();
            entry.getValue().execute(() -> listener.onCaptureResult(captureResult));
        }
    }
}
