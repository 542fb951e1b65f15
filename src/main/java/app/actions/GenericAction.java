/*
 * Consumes a result by completing the captured CompletionHandle with it.
 */
package app.actions;

import app.concurrent.CompletionHandle;

import java.util.function.Consumer;

// Kind 3 completes the captured completer with the result it is given.
public final class GenericAction implements Consumer<Object> {
    public final int kind;
    public final CompletionHandle completer;

    public GenericAction(int kind, CompletionHandle completer) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void accept(Object result) {
        // kind is never read here, so every instance completes its completer, and only the first
        // completion of that future takes effect.
        completer.set(result);
    }
}
