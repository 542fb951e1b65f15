/*
 * Completes itself in the constructor, so get never blocks. For kind 1 the value must be a
 * non-null Throwable, or the cast or completeExceptionally throws.
 */
package app.futures;

import app.listenable.PendingResult;

import java.util.concurrent.CompletableFuture;

// An already finished result: kind 1 failed with the given throwable, any other kind holds the value.
public final class Outcome extends CompletableFuture<Object> implements PendingResult {
    public Outcome(int kind, Object value) {
        if (kind == 1) {
            completeExceptionally((Throwable) value);
        } else {
            complete(value);
        }
    }
}
