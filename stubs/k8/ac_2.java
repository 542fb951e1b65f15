// Stand-in for the camera library's direct executor: runs each task on the calling thread.
package k8;

import java.util.concurrent.Executor;

public final class ac_2 {
    public static Executor a() {
        return Runnable::run;
    }
}
