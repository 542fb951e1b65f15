/*
 * Plugs ZXing's Aztec reader into ZxingReader's conversions.
 */
package barcode.aztec;

import barcode.common.ZxingReader;

/**
 * Reads Aztec codes.
 */
public final class AztecReader extends ZxingReader {

    public AztecReader() {
        super(new com.google.zxing.aztec.AztecReader());
    }
}
