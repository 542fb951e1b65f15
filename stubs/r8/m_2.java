// Stand-in for the task library's queue of listeners, run once the task completes.
package r8;

import java.util.ArrayDeque;

public final class m_2 {
    private final ArrayDeque<k_2> pending = new ArrayDeque<>();

    public synchronized void i(k_2 listener) {
        pending.add(listener);
    }

    void a(n_2 task) {
        k_2 listener;
        while ((listener = poll()) != null) {
            listener.c(task);
        }
    }

    private synchronized k_2 poll() {
        return pending.poll();
    }
}
