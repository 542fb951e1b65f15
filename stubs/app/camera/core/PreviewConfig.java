// Stand-in for the camera library's preview config.
package app.camera.core;

public final class PreviewConfig extends UseCaseConfig {
    public PreviewConfig(ReadOnlyConfig options) {
        super(options);
    }
}
