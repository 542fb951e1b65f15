// Stand-in for the camera library's entry point: its camera repository, shutdown executor and retry scheduler.
package app.dispatch;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class x_2 {
    public final h0.h0_2 a;
    public final Executor d;
    public final Retries n;

    public x_2(h0.h0_2 repository, Executor executor, Handler handler) {
        this.a = repository;
        this.d = executor;
        this.n = new Retries(handler);
    }

    public static final class Retries {
        private final Handler handler;

        Retries(Handler handler) {
            this.handler = handler;
        }

        // Drops the pending initialization retries.
        public void e() {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
