/*
 * Builds two lookup tables, once, when either field of this class is first read, that turn enum
 * ordinals into the case numbers used by switch statements. Each index is an ordinal of d_2 or
 * BarcodeFormat, and each value is a case label starting at 1. An entry left at 0 matches no case
 * and falls through to a default. toBarcodeFormat in ZxingBarcodeHelper reads the BarcodeFormat
 * table, and because both tables are filled in the same static block, reading either one builds
 * both.
 */
package barcode.helper;

import barcode.core.BarcodeFormat;

import gc.d_2;

public abstract class BarcodeSwitchMaps {

    /**
     * Maps d_2 ordinal i to case i + 1 for ordinals 0 to 17, so ordinal 5 gives case 6; any
     * ordinal above 17 stays 0.
     */
    public static final int[] $SwitchMap$gc$d_2;
    /**
     * Holds 17 nonzero entries, one for each case 1 to 17 of toBarcodeFormat, and each case number
     * appears exactly once, so no two BarcodeFormat values map to the same d_2.
     */
    public static final int[] $SwitchMap$barcode$core$BarcodeFormat;

    static {
        // The array is sized by d_2.values(), so d_2 needs at least 18 constants. With fewer, the
        // writes below overrun the array, and that error is not a NoSuchFieldError, so class
        // initialization fails.
        int[] formatMap = new int[d_2.values().length];
        try {
            formatMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[8] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[9] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[10] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[11] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[12] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[13] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[14] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[15] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[16] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[17] = 18;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$gc$d_2 = formatMap;

        // Index is a BarcodeFormat ordinal and the value is the case number in toBarcodeFormat. The
        // order is deliberately not sequential. Ordinal 11 gives case 1 (QR_CODE) and ordinal 0
        // gives case 2 (AZTEC). Ordinals 6 to 9 are reversed, so ordinal 9 gives case 8 (MAXICODE)
        // and ordinal 6 gives case 11 (EAN_8). Ordinals 0 to 16 must all exist. Reordering BarcodeFormat
        // silently changes which format is reported, and any ordinal above 16 stays 0 and becomes
        // UNKNOWN.
        int[] zxingMap = new int[BarcodeFormat.values().length];
        try {
            zxingMap[11] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            zxingMap[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            zxingMap[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            zxingMap[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            zxingMap[3] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            zxingMap[4] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            zxingMap[5] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            zxingMap[9] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            zxingMap[8] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            zxingMap[7] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            zxingMap[6] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            zxingMap[10] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            zxingMap[12] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            zxingMap[13] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            zxingMap[14] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            zxingMap[15] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            zxingMap[16] = 17;
        } catch (NoSuchFieldError e) {
        }
        // The field is assigned only after every entry is written, so readers see the complete
        // table.
        $SwitchMap$barcode$core$BarcodeFormat = zxingMap;
    }
}
