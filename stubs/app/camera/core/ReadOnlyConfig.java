// Stand-in for the camera library's read-only use-case options, taken from a builder.
package app.camera.core;

import app.core.ConfigOption;
import app.core.ConfigSnapshot;
import app.core.OptionsBuilder;

public final class ReadOnlyConfig {
    private final ConfigSnapshot snapshot;

    private ReadOnlyConfig(ConfigSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public static ReadOnlyConfig from(OptionsBuilder builder) {
        return new ReadOnlyConfig(ConfigSnapshot.from(builder));
    }

    public Object retrieve(ConfigOption option) {
        return snapshot.values.get(option);
    }
}
