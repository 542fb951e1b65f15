// Stand-in for the camera library's settable future: keeps the completer that settles it.
package p0;

import app.concurrent.CompletionHandle;

public final class k {
    public CompletionHandle p;
}
