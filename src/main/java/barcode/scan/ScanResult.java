/*
 * Holds the decoded text and its d_2 format in final fields; serializing a result also serializes
 * that d_2 value.
 */
package barcode.scan;

import java.io.Serializable;

import gc.d_2;

/**
 * A decoded barcode: its text and the scanner format it was read as.
 */
public final class ScanResult implements Serializable {
    public final String text;
    public final d_2 format;

    public ScanResult(String text, d_2 format) {
        this.text = text;
        this.format = format;
    }
}
