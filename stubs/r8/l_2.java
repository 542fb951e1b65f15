// Stand-in for the task library's continuation listener: relays a finished task through a continuation into another task.
package r8;

import java.util.concurrent.Executor;

import s7.g_2;

public final class l_2 implements k_2 {
    private final Executor executor;
    private final g_2 continuation;
    private final n_2 target;

    public l_2(Executor executor, g_2 continuation, n_2 target) {
        this.executor = executor;
        this.continuation = continuation;
        this.target = target;
    }

    @Override
    public void c(n_2 task) {
        executor.execute(() -> {
            try {
                target.setResult(continuation.a(task));
            } catch (Exception e) {
                target.setException(e);
            }
        });
    }
}
