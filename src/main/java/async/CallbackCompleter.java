package async;

import java.util.concurrent.CompletableFuture;

/**
 * Settles the future of one asynchronous operation with a value or a failure.
 */
public final class CallbackCompleter {
    public final CompletableFuture<Object> future;

    public CallbackCompleter(CompletableFuture<Object> future) {
        this.future = future;
    }

    public void set(Object value) {
        future.complete(value);
    }

    public void setException(Throwable failure) {
        future.completeExceptionally(failure);
    }
}
