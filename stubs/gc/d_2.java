// Stand-in for the scanner library's own format choice, in the order that toBarcodeFormat and FormatSwitchMap imply.
package gc;

public enum d_2 {
    QR_CODE,
    AZTEC,
    CODABAR,
    CODE_39,
    CODE_93,
    CODE_128,
    DATA_MATRIX,
    MAXICODE,
    ITF,
    EAN_13,
    EAN_8,
    PDF_417,
    RSS_14,
    RSS_EXPANDED,
    UPC_A,
    UPC_E,
    UPC_EAN_EXTENSION,
    UNKNOWN
}
