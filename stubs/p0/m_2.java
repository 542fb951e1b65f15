// Stand-in for the camera library's surface output: keeps the completer of its close future.
package p0;

import app.concurrent.CompletionHandle;

public final class m_2 {
    public CompletionHandle g0;
}
