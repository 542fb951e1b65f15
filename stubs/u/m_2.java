// Stand-in for the camera session's config updater: its executor, the live config and the one to apply.
package u;

import java.util.concurrent.Executor;

public final class m_2 {
    public final Executor c;
    public Object a;
    public Object b;

    public m_2(Executor executor, Object pending) {
        this.c = executor;
        this.b = pending;
    }
}
