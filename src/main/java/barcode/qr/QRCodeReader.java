/*
 * Adapts a new ZXing QR code reader to the ZxingReader base class.
 */
package barcode.qr;

import barcode.common.ZxingReader;

/**
 * Reads QR codes.
 */
public final class QRCodeReader extends ZxingReader {

    public QRCodeReader() {
        super(new com.google.zxing.qrcode.QRCodeReader());
    }
}
