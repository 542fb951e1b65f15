/*
 * Adapts a new ZXing Data Matrix reader to the shared ZxingReader base class.
 */
package barcode.datamatrix;

import barcode.common.ZxingReader;

/**
 * Reads Data-Matrix codes.
 */
public final class DataMatrixReader extends ZxingReader {

    public DataMatrixReader() {
        super(new com.google.zxing.datamatrix.DataMatrixReader());
    }
}
