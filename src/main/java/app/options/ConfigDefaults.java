/*
 * Defines the target class and target name option keys, with ids target.class and target.name.
 */
package app.options;

import app.core.ConfigOption;

public final class ConfigDefaults {
    public static final ConfigOption TARGET_CLASS = new ConfigOption("target.class");
    public static final ConfigOption TARGET_NAME = new ConfigOption("target.name");
}
