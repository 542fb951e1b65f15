/*
 * Completes a CompletableFuture through set and setException. Each returns true only when its own
 * call finished the future, and later calls leave the first outcome in place.
 */
package app.concurrent;

import app.listenable.PendingResult;

import java.util.concurrent.CompletableFuture;

// The completer of a result that finishes later; it is also the result's future.
public class CompletionHandle extends CompletableFuture<Object> implements PendingResult {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable failure) {
        return completeExceptionally(failure);
    }
}
