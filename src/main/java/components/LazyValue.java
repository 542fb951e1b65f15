/*
 * Builds its value lazily with double-checked locking on this instance.
 */
package components;

import java.util.function.Supplier;

/** Makes its value on the first get, once, and hands that value to every later get. */
public final class LazyValue {
    private final Supplier<?> factory;
    private volatile Object value;

    public LazyValue(Supplier<?> factory) {
        this.factory = factory;
    }

    public Object get() {
        Object result = value;
        // The volatile read skips the lock once a value exists.
        if (result == null) {
            synchronized (this) {
                // Rechecked under the lock so that racing threads run factory once; a null result
                // is not kept, so the next get runs factory again.
                result = value;
                if (result == null) {
                    result = factory.get();
                    value = result;
                }
            }
        }
        return result;
    }
}
