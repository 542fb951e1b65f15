/*
 * Exposes an EditableConfig, so callers read and put options through one object.
 */
package app.core;

public interface ConfigBridge {
    EditableConfig getConfig();
}
