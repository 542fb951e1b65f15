/*
 * Holds a zoom ratio as a float, fixed at construction.
 */
package app.options;

public final class ZoomValue {
    public final float ratio;

    public ZoomValue(float ratio) {
        this.ratio = ratio;
    }
}
