// Stand-in for the listenable future: runs a listener on an executor once the future is done.
package t9;

import java.util.concurrent.Executor;

public interface a_2 {
    void a(Runnable listener, Executor executor);
}
