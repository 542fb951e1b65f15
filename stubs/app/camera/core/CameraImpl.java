// Stand-in for a camera device: its control.
package app.camera.core;

public final class CameraImpl {
    public final CameraControlImpl control;

    public CameraImpl(CameraControlImpl control) {
        this.control = control;
    }
}
