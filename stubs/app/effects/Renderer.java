// Stand-in for a GL renderer: its GL executor and pipeline.
package app.effects;

import app.dispatch.Dispatcher;
import app.processing.GlPipeline;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class Renderer {
    public final GlPipeline pipeline = new GlPipeline();
    private final Executor glExecutor;

    public Renderer(Executor glExecutor) {
        this.glExecutor = glExecutor;
    }

    public void submit(Runnable task, Runnable onFailure) {
        try {
            glExecutor.execute(task);
        } catch (RejectedExecutionException e) {
            onFailure.run();
        }
    }

    /**
     * Ignores the range; the pipeline is set up on the calling thread.
     */
    public void init(Dispatcher range) {
        pipeline.init();
    }
}
