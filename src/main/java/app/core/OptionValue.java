/*
 * Exposes a ConfigSnapshot as an OptionType, held by reference.
 */
package app.core;

// The image-capture use case's config.
public final class OptionValue implements OptionType {
    public final ConfigSnapshot options;

    public OptionValue(ConfigSnapshot options) {
        this.options = options;
    }
}
