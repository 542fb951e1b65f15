// Stand-in for the camera's sequential executor: tasks run one at a time on the caller's thread.
package app.executors;

import java.util.concurrent.Executor;

public final class ZoomExecutor implements Executor {
    @Override
    public synchronized void execute(Runnable task) {
        // Runs each task inline, whereas CameraX's sequential executor hands tasks in order to its
        // delegate executor.
        task.run();
    }
}
