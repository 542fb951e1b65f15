/*
 * Adapts a new ZXing PDF417 reader to the ZxingReader base class.
 */
package barcode.pdf417;

import barcode.common.ZxingReader;

/**
 * Reads PDF417 codes.
 */
public final class PDF417Reader extends ZxingReader {

    public PDF417Reader() {
        super(new com.google.zxing.pdf417.PDF417Reader());
    }
}
