// Stand-in for the task library's cancellation: a source (kind 2) whose token W a cancel marks, and which runs queued work on an executor.
package pb;

import java.util.concurrent.Executor;

public final class b_2 {
    public final Object W;
    public volatile boolean cancelled;

    public b_2(int kind) {
        W = kind == 2 ? new b_2(0) : null;
    }

    public void a() {
        ((b_2) W).cancelled = true;
    }

    public void f(Runnable work, Executor executor) {
        executor.execute(work);
    }
}
