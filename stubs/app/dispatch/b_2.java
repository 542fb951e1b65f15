// Stand-in for the camera library's posted step: 1 settles the shutdown's completer, 10 marks a camera released and finishes the repository's deinit after the last one.
package app.dispatch;

import app.concurrent.CompletionHandle;

public final class b_2 implements Runnable {
    private final int kind;
    private final Object a;
    private final Object b;

    public b_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((CompletionHandle) b).set(null);
            return;
        }
        h0.h0_2 repo = (h0.h0_2) a;
        synchronized (repo.a) {
            repo.c.remove(b);
            if (repo.c.isEmpty()) {
                repo.e.set(null);
                repo.e = null;
                repo.d = null;
            }
        }
    }
}
