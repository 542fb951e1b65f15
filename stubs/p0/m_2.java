// Stand-in for the camera library's surface output: keeps the completer of its close future.
package p0;

import async.CallbackCompleter;

public final class m_2 {
    public CallbackCompleter g0;
}
