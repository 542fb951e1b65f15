// Stand-in for the task library's finished task: its result, or the failure it ended with.
package r8;

public final class h_2 {
    public final Object result;
    public final Exception exception;

    public h_2(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
