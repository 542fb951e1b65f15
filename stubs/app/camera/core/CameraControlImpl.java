// Stand-in for a camera device's control: its torch, linear zoom, flash unit and zoom range.
package app.camera.core;

import app.dispatch.ZoomState;

public final class CameraControlImpl implements CameraControl {
    private final boolean flashUnit;
    private final ZoomState zoom;
    public volatile boolean torch;
    public volatile float linearZoom;

    public CameraControlImpl(boolean flashUnit, ZoomState zoom) {
        this.flashUnit = flashUnit;
        this.zoom = zoom;
    }

    public void enableTorch(boolean enabled) {
        torch = enabled;
    }

    public void setLinearZoom(float value) {
        linearZoom = value;
    }

    public boolean hasFlashUnit() {
        return flashUnit;
    }

    public LiveValue getZoomState() {
        return new LiveValue(zoom);
    }
}
