// Stand-in for the short-named runnable that the camera callbacks post: GL renderer init, or (13) a zoom.
package androidx.fragment.app;

import app.concurrent.CompletionHandle;
import app.dispatch.Dispatcher;
import app.effects.Renderer;
import app.options.ZoomValue;
import app.session.ZoomHolder;

public final class e_2 implements Runnable {
    private final Object target;
    private final CompletionHandle completer;
    private final Object value;
    private final int kind;

    public e_2(Renderer renderer, Dispatcher range, CompletionHandle completer) {
        this(renderer, completer, range, 0);
    }

    public e_2(Object target, CompletionHandle completer, Object value, int kind) {
        this.target = target;
        this.completer = completer;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 13 is taken as the renderer init.
        if (kind == 13) {
            ((ZoomHolder) target).submit(completer, (ZoomValue) value);
            return;
        }
        ((Renderer) target).init((Dispatcher) value);
        completer.set(null);
    }
}
