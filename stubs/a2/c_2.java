// Stand-in for a library's error for a registration of an unexpected type.
package a2;

import java.util.Iterator;

public final class c_2 {
    public static RuntimeException h(Iterator registrations) {
        return new ClassCastException("Unexpected registration: " + registrations.next());
    }
}
