// Stand-in for a continuation that passes a finished task's result on, or its failure.
package s7;

import r8.n_2;

public final class g_2 {
    public Object a(n_2 task) throws Exception {
        if (!task.f()) {
            throw task.exception();
        }
        return task.d();
    }
}
