// Stand-in for the UI toolkit's snapshot: its lock, its observers and the readable state record.
package d2;

import java.util.ArrayList;
import java.util.List;

public final class p_2 {
    public static final Object c = new Object();
    public static List h = new ArrayList();

    public static Object t(Object record, Object state) {
        return record;
    }
}
