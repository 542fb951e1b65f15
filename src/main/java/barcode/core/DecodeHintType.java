/*
 * Keys for the hints map given to readers; MultiFormatReader reads TRY_HARDER, POSSIBLE_FORMATS
 * and ALSO_INVERTED.
 */
package barcode.core;

public enum DecodeHintType {

    OTHER,

    PURE_BARCODE,

    POSSIBLE_FORMATS,

    TRY_HARDER,

    CHARACTER_SET,

    ALLOWED_LENGTHS,

    ASSUME_CODE_39_CHECK_DIGIT,

    ASSUME_GS1,

    RETURN_CODABAR_START_END,

    NEED_RESULT_POINT_CALLBACK,

    ALLOWED_EAN_EXTENSIONS,

    ALSO_INVERTED;
}
