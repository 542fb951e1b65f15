// Stand-in for the camera library's camera repository: its cameras, those still releasing, and the deinit future.
package h0;

import app.concurrent.CompletionHandle;

import java.util.HashMap;
import java.util.HashSet;

public final class h0_2 {
    public final Object a = new Object();
    public final HashMap<String, b0_2> b = new HashMap<>();
    public final HashSet<b0_2> c = new HashSet<>();
    public e4.l_2 d;
    public CompletionHandle e;
}
