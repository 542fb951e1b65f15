// Stand-in for the camera library's image-analysis config and its target-rotation option.
package app.camera.core;

import app.core.ConfigOption;

public final class AnalysisConfig extends UseCaseConfig {
    public static final ConfigOption OPTION_TARGET_ROTATION = new ConfigOption("targetRotation");

    public AnalysisConfig(ReadOnlyConfig options) {
        super(options);
    }
}
