// Stand-in for the vision library's lazy instance map: one instance per key, made on first use (kind 2 metrics loggers, else model resources).
package j8;

import java.util.HashMap;

public final class r_2 {
    private final int kind;
    private final HashMap<Object, Object> instances = new HashMap<>();

    public r_2(int kind) {
        this.kind = kind;
    }

    public synchronized Object c(Object key) {
        Object instance = instances.get(key);
        if (instance == null) {
            instance = kind == 2 ? new l8.ma_2() : new db.g_2((za.b_2) key);
            instances.put(key, instance);
        }
        return instance;
    }
}
