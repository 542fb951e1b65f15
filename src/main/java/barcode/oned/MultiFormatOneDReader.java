/*
 * Passes the hints through ZxingReader.toZxing and builds ZXing's one-dimensional multi-format
 * reader from the result, so each instance reads with the hints it was constructed with.
 */
package barcode.oned;

import barcode.common.ZxingReader;

import java.util.Map;

/**
 * Reads every one-dimensional format, or those that the hints' POSSIBLE_FORMATS list.
 */
public final class MultiFormatOneDReader extends ZxingReader {

    /**
     * The first argument is not read: its only caller, MultiFormatReader, always passes 0.
     */
    public MultiFormatOneDReader(final int unused, final Map hints) {
        super(new com.google.zxing.oned.MultiFormatOneDReader(ZxingReader.toZxing(hints)));
    }
}
