/*
 * Base for detectors that share a resource manager and an executor and can be closed once. The
 * constructor counts the detector on resourceManager.b and submits NoOpTask through the same path
 * scanBitmap uses, with ModelRegistrar.INSTANCE attached on j.a to log a failure. close() also
 * runs on the lifecycle ON_DESTROY event and hands a release task to the resource manager.
 */
package vision.base;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.u_2;

import db.g_2;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import k0.h_2;

import r8.j;

import v.i_2;

public abstract class MobileVisionBase implements Closeable, u_2 {
    public static final i_2 LOGGER;
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final g_2 resourceManager;

    public final pb.b_2 taskQueue = new pb.b_2(2);
    public final Executor executor;

    public MobileVisionBase(g_2 resourceManager, Executor executor) {
        this.resourceManager = resourceManager;
        this.executor = executor;

        resourceManager.b.incrementAndGet();
        resourceManager.a(executor, NoOpTask.INSTANCE, (pb.b_2) taskQueue.W)
                .a(j.a, ModelRegistrar.INSTANCE);
    }

    @Override
    @h0_2(o_2.ON_DESTROY)
    public synchronized void close() {
        // getAndSet makes any second call return at once, and holding this lock keeps scanBitmap
        // from submitting work in the middle of closing.
        if(closed.getAndSet(true))
            return;

        taskQueue.a();
        // The count raised in the constructor must still be positive; otherwise this throws after
        // closed is already true.
        if (resourceManager.b.get() <= 0) {
            throw new IllegalStateException();
        }
        r8.i_2 completionSource = new r8.i_2();
        h_2 releaseTask = new h_2(27, resourceManager, completionSource);
        resourceManager.a.f(releaseTask, executor);
    }

    static {
        LOGGER = new i_2("MobileVisionBase", "");
    }
}
