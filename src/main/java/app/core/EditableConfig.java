/*
 * Adds writing an option at a chosen level to the read-only OptionsHolder.
 */
package app.core;

public interface EditableConfig extends OptionsHolder {
    void putWithLevel(ConfigOption option, OptionLevel level, Object value);
}
