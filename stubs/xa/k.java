// Stand-in for the vision library's background executor: one worker thread.
package xa;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum k implements Executor {
    INSTANCE;

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "vision-worker");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable command) {
        WORKER.execute(command);
    }
}
