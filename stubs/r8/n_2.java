// Stand-in for the task library's task: a result or a failure, and the listeners that wait for it.
package r8;

import java.util.concurrent.Executor;

public final class n_2 extends h_2 {
    public final m_2 b = new m_2();
    private boolean complete;
    private Object result;
    private Exception exception;

    @Override
    public synchronized boolean f() {
        return complete && exception == null;
    }

    @Override
    public synchronized Object d() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A failed task throws a plain RuntimeException wrapping its failure here, while the
            // task library throws its RuntimeExecutionException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    @Override
    public synchronized Exception exception() {
        return exception;
    }

    public n_2 b(Executor executor, e_2 listener) {
        b.i(task -> executor.execute(() -> {
            if (task.f()) {
                listener.d(task.d());
            }
        }));
        p();
        return this;
    }

    public n_2 a(Executor executor, d_2 listener) {
        b.i(task -> executor.execute(() -> {
            if (!task.f()) {
                listener.e(task.exception());
            }
        }));
        p();
        return this;
    }

    public void setResult(Object value) {
        complete(value, null);
    }

    public void setException(Exception failure) {
        complete(null, failure);
    }

    private void complete(Object value, Exception failure) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = failure;
        }
        b.a(this);
    }

    public void p() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        b.a(this);
    }
}
