/*
 * Holds a camera's zoom-ratio limits and flash availability in final fields; the constructor takes
 * the maximum ratio before the minimum.
 */
package barcode.ui;

/**
 * What the bound camera offers: its zoom ratio range and whether it has a flash unit.
 */
public final class CameraState {
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final boolean hasFlashUnit;

    public CameraState(float maxZoomRatio, float minZoomRatio, boolean hasFlashUnit) {
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.hasFlashUnit = hasFlashUnit;
    }
}
