/*
 * Holds the request in final fields that the constructor sets once. Java serialization writes all
 * four fields, so the d_2 value must itself be serializable, or writing fails with
 * NotSerializableException.
 */
package barcode.scan;

import gc.d_2;

import java.io.Serializable;

/**
 * What the scanner screen is asked for: the format to read, whether scanning waits for the scan
 * button, that button's label and the instructions shown over the preview.
 */
public final class BarcodeSelection implements Serializable {
    public final d_2 format;
    public final boolean scanButton;
    public final String scanText;
    public final String instructions;

    public BarcodeSelection(d_2 format, boolean scanButton, String scanText, String instructions) {
        this.format = format;
        this.scanButton = scanButton;
        this.scanText = scanText;
        this.instructions = instructions;
    }
}
