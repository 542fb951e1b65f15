// Stand-in for the texture view's surface: holds the completer that the next frame settles.
package w0;

import app.concurrent.CompletionHandle;

import java.util.concurrent.atomic.AtomicReference;

public final class s_2 {
    public final AtomicReference<CompletionHandle> k = new AtomicReference<>();
}
