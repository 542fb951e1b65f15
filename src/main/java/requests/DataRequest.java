/*
 * A data key that also carries its source key, a default and flags. It takes its name from the key
 * it is given, so that key must not be null.
 */
package requests;

import keys.DataKey;

/** A key asked for with its default value and flags. */
public final class DataRequest extends DataKey {
    public final DataKey key;
    public final Object defaultValue;
    public final int flags;

    public DataRequest(DataKey key, Object defaultValue, int flags) {
        super(key.name);
        this.key = key;
        this.defaultValue = defaultValue;
        this.flags = flags;
    }
}
