// Stand-in for the components library's shared executors, each made on first use: background, blocking, lightweight.
package com.google.firebase.concurrent;

import components.LazyValue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorsRegistrar {
    public static final LazyValue a = new LazyValue(() -> pool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    public static final LazyValue b = new LazyValue(() -> Executors.newCachedThreadPool(ExecutorsRegistrar::daemon));
    public static final LazyValue c = new LazyValue(() -> pool(1));

    private static ExecutorService pool(int threads) {
        return Executors.newFixedThreadPool(threads, ExecutorsRegistrar::daemon);
    }

    /**
     * Threads get no name or priority here, unlike the library's factory, which sets both.
     */
    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    }
}
