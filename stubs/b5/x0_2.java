// Stand-in for the view library's per-view state map.
package b5;

import java.util.WeakHashMap;

public final class x0_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
