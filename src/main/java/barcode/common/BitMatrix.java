/*
 * Copies a ZXing BitMatrix into a flat int array at construction, and toZxing copies it back out.
 */
package barcode.common;

/**
 * A binarized image: one bit per pixel, set for black, 32 pixels to an int word and rowSize words
 * to a row.
 */
public final class BitMatrix {

    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitMatrix(final com.google.zxing.common.BitMatrix black) {
        width = black.getWidth();
        height = black.getHeight();
        rowSize = black.getRowSize();
        // rowSize is ZXing's word count per row; width 100 needs 4 words, so 28 padding bits end
        // each row.
        bits = new int[rowSize * height];
        for (int y = 0; y < height; y++) {
            // getRow builds a fresh BitArray for each row, and rowSize words of it land at offset
            // y * rowSize.
            System.arraycopy(black.getRow(y, null).getBitArray(), 0, bits, y * rowSize, rowSize);
        }
    }

    /** Whether the pixel at (x, y) is black. */
    public boolean get(final int x, final int y) {
        // It reads word y * rowSize + x / 32 at bit x mod 32: x 37, y 2 with rowSize 4 reads word
        // 9, bit 5. Callers keep x and y in range.
        return (bits[y * rowSize + (x >> 5)] >>> (x & 31) & 1) != 0;
    }

    /**
     * Copies the current bits, so a matrix inverted in place is read inverted.
     */
    public com.google.zxing.common.BitMatrix toZxing() {
        final com.google.zxing.common.BitMatrix matrix = new com.google.zxing.common.BitMatrix(width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if ((bits[y * rowSize + (x >> 5)] >>> (x & 31) & 1) != 0) {
                    matrix.set(x, y);
                }
            }
        }
        return matrix;
    }
}
