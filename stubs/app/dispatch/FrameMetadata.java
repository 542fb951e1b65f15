// Stand-in for a camera frame's transformation info: whether the frame comes from the camera.
package app.dispatch;

public final class FrameMetadata {
    public final boolean fromCamera;

    public FrameMetadata(boolean fromCamera) {
        this.fromCamera = fromCamera;
    }
}
