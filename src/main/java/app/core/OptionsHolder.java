/*
 * Reads options: a value or its fallback, a level, and a walk over every key.
 */
package app.core;

public interface OptionsHolder {
    Object retrieve(ConfigOption option, Object fallback);

    OptionLevel levelOf(ConfigOption option);

    void forEachOption(OptionVisitor visitor);
}
