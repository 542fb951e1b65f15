// Stand-in for the futures library's completer-backed future.
package e4;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class l_2 extends CompletableFuture<Object> implements t9.a_2 {
    @Override
    public void a(Runnable listener, Executor executor) {
        whenComplete((value, failure) -> executor.execute(listener));
    }
}
