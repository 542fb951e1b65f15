// Stand-in for a library's registry: a copy-on-write list swapped under its lock, and the snapshot's readable state record.
package d2;

import java.util.List;

public final class p_2 {
    public static final Object c = new Object();
    public static volatile List<Object> h = List.of();

    public static Object t(Object record, Object state) {
        return record;
    }
}
