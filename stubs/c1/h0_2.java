// Stand-in for a library's one-argument callback of many kinds; kind 11 hands the first detected barcode on as a scan result.
package c1;

import java.util.List;

import barcode.core.BarcodeFormat;
import barcode.helper.ZxingBarcodeHelper;
import barcode.scan.ScanResult;

import db.a_2;

public final class h0_2 {
    private final int kind;
    private final Object target;

    public h0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void h(Object value) {
        if (kind == 11) {
            List barcodes = (List) value;
            if (!barcodes.isEmpty()) {
                a_2 barcode = (a_2) barcodes.get(0);
                ((ec.c_2) target).h(new ScanResult(barcode.a,
                        ZxingBarcodeHelper.toBarcodeFormat(BarcodeFormat.valueOf(barcode.b.name()))));
            }
        }
    }
}
