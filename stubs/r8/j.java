// Stand-in for the task library's executors: the main-thread executor.
package r8;

import j0.g_2;

public final class j {
    public static final g_2 a = new g_2();
}
