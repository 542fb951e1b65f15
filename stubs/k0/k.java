// Stand-in for the futures library's immediate future, already complete with no value.
package k0;

import java.util.concurrent.Executor;

public final class k implements t9.a_2 {
    public static final k X = new k();

    @Override
    public void a(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
}
