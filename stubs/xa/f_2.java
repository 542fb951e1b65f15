// Stand-in for the vision library's context: one shared instance of each component class.
package xa;

import java.util.concurrent.ConcurrentHashMap;

public final class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private final ConcurrentHashMap<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static f_2 c() {
        return INSTANCE;
    }

    public Object a(Class<?> type) {
        return components.computeIfAbsent(type, t -> {
            try {
                return t.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
