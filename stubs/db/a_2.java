// Stand-in for the barcode detector's result: a barcode's text and format.
package db;

import com.google.zxing.BarcodeFormat;

public final class a_2 {
    public final String a;
    public final BarcodeFormat b;

    public a_2(String rawValue, BarcodeFormat format) {
        a = rawValue;
        b = format;
    }
}
