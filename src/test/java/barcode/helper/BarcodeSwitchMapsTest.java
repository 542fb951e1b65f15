/*
 * Checks the switch lookup tables that map format enum ordinals to case numbers. Case numbers
 * start at 1, and each entry must lead to the d_2 constant of the same name.
 */
package barcode.helper;

import static org.junit.Assert.assertEquals;

import barcode.core.BarcodeFormat;

import gc.d_2;

import org.junit.Test;

public class BarcodeSwitchMapsTest {

    @Test
    public void eachFormatMapsToTheCaseOfItsScannerFormat() {
        for (BarcodeFormat format : BarcodeFormat.values()) {
            // Case n selects d_2.values()[n - 1], which must share the format's name.
            int caseNumber = BarcodeSwitchMaps.$SwitchMap$barcode$core$BarcodeFormat[format.ordinal()];
            assertEquals(format.name(), d_2.values()[caseNumber - 1].name());
        }
        for (d_2 format : d_2.values()) {
            // Both d_2 tables must map each ordinal to that ordinal plus one.
            assertEquals(format.ordinal() + 1, BarcodeSwitchMaps.$SwitchMap$gc$d_2[format.ordinal()]);
            assertEquals(format.ordinal() + 1, FormatSwitchMap.$SwitchMap$gc$d_2[format.ordinal()]);
        }
    }
}
