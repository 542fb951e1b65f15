// Stand-in for the camera library's settable future: keeps the completer that settles it.
package p0;

import async.CallbackCompleter;

public final class k {
    public CallbackCompleter p;
}
