// Stand-in for the camera library's camera control.
package app.camera.core;

public interface CameraControl {
}
