/*
 * Pairs each failure with a fixed integer; SCANNING_GENERAL_ERROR, the only constant, carries 5.
 */
package barcode.scan;

/**
 * A scanning failure and the result code the scanner screen finishes with.
 */
public enum ScanError {
    SCANNING_GENERAL_ERROR(5);

    public final int code;

    ScanError(int code) {
        this.code = code;
    }
}
