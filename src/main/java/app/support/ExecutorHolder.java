/*
 * Gives an Executor that runs each task at once on the calling thread.
 */
package app.support;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static Executor direct() {
        return Runnable::run;
    }
}
