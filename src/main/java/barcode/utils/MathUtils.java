/*
 * Straight-line distance, e.g. (0,0) to (3,4) gives 5; subtraction is done in float, squaring and
 * the root in double.
 */
package barcode.utils;

public final class MathUtils {

    /**
     * Euclidean distance between (aX, aY) and (bX, bY).
     */
    public static float distance(final float aX, final float aY, final float bX, final float bY) {
        final double dx = aX - bX;
        final double dy = aY - bY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
