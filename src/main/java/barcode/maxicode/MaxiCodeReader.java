/*
 * Adapts a new ZXing MaxiCode reader to the ZxingReader base class.
 */
package barcode.maxicode;

import barcode.common.ZxingReader;

/**
 * Reads MaxiCode codes.
 */
public final class MaxiCodeReader extends ZxingReader {

    public MaxiCodeReader() {
        super(new com.google.zxing.maxicode.MaxiCodeReader());
    }
}
