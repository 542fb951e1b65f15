// Stand-in for the camera library's posted step: 0 applies the pending session config, 5 reads the camera availability; both then settle the completer.
package u;

import app.concurrent.CompletionHandle;

public final class i_2 implements Runnable {
    private final int kind;
    private final Object target;
    private final CompletionHandle completer;

    public i_2(int kind, Object target, CompletionHandle completer) {
        this.kind = kind;
        this.target = target;
        this.completer = completer;
    }

    @Override
    public void run() {
        if (kind == 0) {
            m_2 updater = (m_2) target;
            updater.a = updater.b;
            completer.set(updater.a);
        } else {
            completer.set(((a6.b_2) target).X);
        }
    }
}
