/*
 * Builds a single lookup table, on first access to the class, from d_2 ordinals to switch case
 * numbers. It fills ordinal i with case i + 1 for ordinals 0 to 17, the same contents as the d_2
 * table in BarcodeSwitchMaps but held in a separate array.
 */
package barcode.helper;

import gc.d_2;

public abstract class FormatSwitchMap {
    public static final int[] $SwitchMap$gc$d_2;

    static {
        // Sized by d_2.values(), so d_2 needs at least 18 constants for the writes below to fit.
        // Any ordinal above 17 stays 0 and matches no case label: ordinal 17 reads 18, while an
        // ordinal 18 would read 0.
        int[] map = new int[d_2.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[8] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[9] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[10] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[11] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[12] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[13] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[14] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[15] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[16] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[17] = 18;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$gc$d_2 = map;
    }
}
