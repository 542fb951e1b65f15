// Stand-in for the task library's task factory: an already failed task.
package k8;

import r8.n_2;

public final class pf {
    public static n_2 d(Exception exception) {
        n_2 task = new n_2();
        task.setException(exception);
        return task;
    }
}
