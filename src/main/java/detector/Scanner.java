/*
 * The search works run by run: makeResult takes three horizontal run lengths, finds their centre,
 * and has crossCheckVertical measure the runs again down that column and test them with
 * checkRatio. A centre that passes is compared with earlier results through Result.isNear, which
 * is how a second sighting is recognised.
 */
package detector;

import barcode.common.BitMatrix;

import java.util.ArrayList;

/**
 * Looks for an alignment pattern (white, black, white runs of one module each across its centre)
 * in a window of a bit matrix. A centre seen once is kept in results; seen again, it is confirmed.
 */
public final class Scanner {
    private final BitMatrix image;
    public final int startX;
    public final int startY;
    public final int width;
    public final int height;
    private final float moduleSize;
    public final ArrayList<Result> results = new ArrayList<>(5);

    public Scanner(BitMatrix image, int startX, int startY, int width, int height, float moduleSize) {
        this.image = image;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
    }

    /** Each run must be within half a module of one module. */
    public boolean checkRatio(int[] counts) {
        // With moduleSize 4 the limit is 2, so only runs of 3, 4 or 5 pixels pass; the comparison
        // is strict.
        float maxVariance = moduleSize / 2.0F;
        for (int count : counts) {
            if (Math.abs(moduleSize - count) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks the runs that end at endX in row vertically through their centre. Returns the
     * confirmed pattern when a stored one lies there too; otherwise stores it and returns null.
     */
    public Result makeResult(int row, int endX, int[] counts) {
        int total = counts[0] + counts[1] + counts[2];
        // endX lies just past the last run, so counts {3, 3, 3} with endX 20 give a centre of 20 -
        // 3 - 1.5 = 15.5.
        float centerX = endX - counts[2] - counts[1] / 2.0F;
        // Truncated to column 15; the vertical black run may be at most twice the horizontal one,
        // and its total is compared with 9.
        float centerY = crossCheckVertical(row, (int) centerX, 2 * counts[1], total);
        if (Float.isNaN(centerY)) {
            return null;
        }
        float size = total / 3.0F;
        for (Result known : results) {
            if (known.isNear(centerX, centerY, size)) {
                return known.average(centerX, centerY, size);
            }
        }
        results.add(new Result(centerX, centerY, size));
        return null;
    }

    /** The centre of the white, black, white runs in column x around row, or NaN. */
    private float crossCheckVertical(int row, int x, int maxCount, int originalTotal) {
        int[] counts = new int[3];
        int y = row;
        while (y >= 0 && image.get(x, y) && counts[1] <= maxCount) {
            counts[1]++;
            y--;
        }
        // A black run that reaches the top edge leaves no white run above it, so the check fails.
        if (y < 0 || counts[1] > maxCount) {
            return Float.NaN;
        }
        while (y >= 0 && !image.get(x, y) && counts[0] <= maxCount) {
            counts[0]++;
            y--;
        }
        if (counts[0] > maxCount) {
            return Float.NaN;
        }
        y = row + 1;
        while (y < image.height && image.get(x, y) && counts[1] <= maxCount) {
            counts[1]++;
            y++;
        }
        // The black run reaching the bottom edge fails too, matching the top-edge check above.
        if (y == image.height || counts[1] > maxCount) {
            return Float.NaN;
        }
        while (y < image.height && !image.get(x, y) && counts[2] <= maxCount) {
            counts[2]++;
            y++;
        }
        if (counts[2] > maxCount) {
            return Float.NaN;
        }
        int total = counts[0] + counts[1] + counts[2];
        // the vertical runs must come close to the horizontal ones in length
        if (5 * Math.abs(total - originalTotal) >= 2 * originalTotal || !checkRatio(counts)) {
            return Float.NaN;
        }
        // y stops one past the lower white run, so black rows 10 to 12 with 3 white rows below
        // give 16 - 3 - 1.5 = 11.5.
        return y - counts[2] - counts[1] / 2.0F;
    }
}
