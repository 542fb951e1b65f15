// Stand-in for the texture view's surface: holds the completer that the next frame settles.
package w0;

import async.CallbackCompleter;

import java.util.concurrent.atomic.AtomicReference;

public final class s_2 {
    public final AtomicReference<CallbackCompleter> k = new AtomicReference<>();
}
