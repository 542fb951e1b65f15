// Stand-in for the camera library's use-case config: the options a use case is built with.
package app.camera.core;

public abstract class UseCaseConfig {
    public final ReadOnlyConfig options;

    protected UseCaseConfig(ReadOnlyConfig options) {
        this.options = options;
    }
}
