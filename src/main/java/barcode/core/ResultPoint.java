/*
 * Immutable point in image coordinates, with equality on exact float matches and distance taken
 * between two points' x and y.
 */
package barcode.core;

import barcode.text.StringHelper;
import barcode.utils.MathUtils;

public class ResultPoint {

    public final float x;
    public final float y;

    public ResultPoint(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

    public static float distance(final ResultPoint a, final ResultPoint b) {
        return MathUtils.distance(a.x, a.y, b.x, b.y);
    }

    @Override
    public final boolean equals(final Object other) {
        if (other instanceof ResultPoint) {
            final ResultPoint point = (ResultPoint) other;
            // The comparison is exact, so points that differ only by rounding are unequal, and a
            // NaN coordinate makes a point unequal even to itself.
            return x == point.x && y == point.y;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, (1, 2) hashes to 31 * floatToIntBits(1f) + floatToIntBits(2f), with
        // overflow wrapping as int.
        return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
    }

    @Override
    public final String toString() {
        return StringHelper.appendField(new StringBuilder("(").append(x).append(','), y, ')');
    }
}
