/*
 * Holder class that is never instantiated; principal returns a context's main-thread executor
 * through Context.getMainExecutor.
 */
package hilos;

import android.content.Context;

import java.util.concurrent.Executor;

public final class Ejecutores {
    private Ejecutores() {
    }

    /** The executor of the context's main thread. */
    public static Executor principal(Context context) {
        return context.getMainExecutor();
    }
}
