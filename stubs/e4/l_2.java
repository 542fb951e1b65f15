// Stand-in for the futures library's completer-backed future.
package e4;

import app.concurrent.CompletionHandle;

import java.util.concurrent.Executor;

public class l_2 extends CompletionHandle implements t9.a_2 {
    @Override
    public void a(Runnable listener, Executor executor) {
        whenComplete((value, failure) -> executor.execute(listener));
    }
}
