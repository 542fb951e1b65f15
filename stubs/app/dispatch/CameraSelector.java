// Stand-in for the camera library's camera selector.
package app.dispatch;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
}
