/*
 * Scanner uses isNear to match a centre found again and average to merge the two sightings.
 */
package detector;

import barcode.core.ResultPoint;

/** An alignment pattern's centre and the module size it was measured with. */
public final class Result extends ResultPoint {
    public final float moduleSize;

    public Result(float x, float y, float moduleSize) {
        super(x, y);
        this.moduleSize = moduleSize;
    }

    /** Whether a centre at (x, y) measured with moduleSize is this pattern seen again. */
    boolean isNear(float x, float y, float moduleSize) {
        // Each axis may differ by at most the new module size, so (15.5, 30.5) matches (16, 31) at
        // size 3.5.
        if (Math.abs(x - this.x) > moduleSize || Math.abs(y - this.y) > moduleSize) {
            return false;
        }
        float difference = Math.abs(moduleSize - this.moduleSize);
        // Sizes match when they differ by at most 1 or by at most the stored size; 3 and 3.5
        // match.
        return difference <= 1.0F || difference <= this.moduleSize;
    }

    Result average(float x, float y, float moduleSize) {
        return new Result((this.x + x) / 2.0F, (this.y + y) / 2.0F, (this.moduleSize + moduleSize) / 2.0F);
    }
}
