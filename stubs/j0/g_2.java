// Stand-in for a library's main-thread executor: posts to the main looper.
package j0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class g_2 implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
