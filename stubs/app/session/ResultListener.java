// Stand-in for the camera callback that waits for the next capture result.
package app.session;

import app.concurrent.CompletionHandle;
import app.core.CaptureControl;

public final class ResultListener {
    private final CompletionHandle completer;

    public ResultListener(CompletionHandle completer, CaptureControl control) {
        this.completer = completer;
    }

    public void onCaptureResult(Object captureResult) {
        completer.set(captureResult);
    }
}
