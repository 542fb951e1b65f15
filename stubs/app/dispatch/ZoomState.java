// Stand-in for the camera library's zoom state: the zoom ratio range.
package app.dispatch;

public final class ZoomState {
    private final float minZoomRatio;
    private final float maxZoomRatio;

    public ZoomState(float minZoomRatio, float maxZoomRatio) {
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
    }

    public float getMinZoomRatio() {
        return minZoomRatio;
    }

    public float getMaxZoomRatio() {
        return maxZoomRatio;
    }
}
