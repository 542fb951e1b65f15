// Stand-in for the vision library's named trace: a platform trace section from c() to close().
package l8;

import android.os.Trace;

import java.io.Closeable;
import java.util.HashMap;

public class ha_2 implements Closeable {
    public static final HashMap a0 = new HashMap();
    private final String name;

    public ha_2(String name) {
        this.name = name;
    }

    public void c() {
        Trace.beginSection(name);
    }

    @Override
    public void close() {
        Trace.endSection();
    }
}
