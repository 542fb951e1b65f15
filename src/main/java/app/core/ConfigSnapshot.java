/*
 * Freezes an OptionsBuilder's values in their insertion order and leaves the levels behind.
 */
package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// A read-only copy of a builder's option values, taken when it is built.
public final class ConfigSnapshot {
    public final Map<ConfigOption, Object> values;

    private ConfigSnapshot(Map<ConfigOption, Object> values) {
        this.values = values;
    }

    public static ConfigSnapshot from(OptionsBuilder builder) {
        // Copying first means later puts into the builder, such as a new CAPTURE_TYPE, never show
        // in this snapshot; the values themselves are shared.
        return new ConfigSnapshot(Collections.unmodifiableMap(new LinkedHashMap<>(builder.values)));
    }
}
