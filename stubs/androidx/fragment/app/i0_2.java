// Stand-in for the decoder library's binary image: the binarizer's black matrix, made once and then kept.
package androidx.fragment.app;

import barcode.common.BitMatrix;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.HybridBinarizer;

public final class i0_2 {
    private final HybridBinarizer binarizer;
    private BitMatrix matrix;

    public i0_2(HybridBinarizer binarizer) {
        this.binarizer = binarizer;
    }

    public BitMatrix H() {
        if (matrix == null) {
            com.google.zxing.common.BitMatrix black;
            try {
                black = binarizer.getBlackMatrix();
            } catch (NotFoundException e) {
                // A frame too flat to find a threshold has nothing dark on it.
                black = new com.google.zxing.common.BitMatrix(binarizer.getWidth(), binarizer.getHeight());
            }
            matrix = new BitMatrix(black);
        }
        return matrix;
    }
}
