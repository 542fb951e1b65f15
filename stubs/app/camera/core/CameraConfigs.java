// Stand-in for the camera library's config checks and its resolution-selector option.
package app.camera.core;

import app.core.ConfigOption;

public final class CameraConfigs {
    public static final ConfigOption OPTION_RESOLUTION_SELECTOR = new ConfigOption("resolutionSelector");

    // A target rotation, when set, is one of the four surface rotations 0 to 3.
    public static void validate(UseCaseConfig config) {
        Object rotation = config.options.retrieve(AnalysisConfig.OPTION_TARGET_ROTATION);
        if (rotation != null && ((Integer) rotation < 0 || (Integer) rotation > 3)) {
            throw new IllegalArgumentException("Invalid target rotation " + rotation);
        }
    }
}
