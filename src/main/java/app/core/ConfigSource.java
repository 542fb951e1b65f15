/*
 * Wraps a ConfigSnapshot as an OptionType and holds it by reference.
 */
package app.core;

// The image-analysis use case's config.
public final class ConfigSource implements OptionType {
    public final ConfigSnapshot options;

    public ConfigSource(ConfigSnapshot options) {
        this.options = options;
    }
}
