/*
 * Holds one volatile value that readers get without a lock, while writers replace it only through
 * a synchronized compare-and-set, so concurrent updates cannot overwrite each other.
 */
package flows;

import defaults.Defaults;

import java.util.Objects;

/** A state holder whose value changes only through compareAndSet; Defaults.EMPTY stands for null. */
public final class MutableFlow implements DataStream {
    private volatile Object state;

    MutableFlow(Object initial) {
        this.state = initial == null ? Defaults.EMPTY : initial;
    }

    public Object getValue() {
        // The field is read once, so the EMPTY check and the returned value agree.
        Object value = state;
        return value == Defaults.EMPTY ? null : value;
    }

    public synchronized boolean compareAndSet(Object expected, Object updated) {
        if (!Objects.equals(state, expected)) {
            return false;
        }
        state = updated;
        return true;
    }
}
