package vision.base;

public abstract class Utf8Util {
    // True if the byte is not a UTF-8 continuation byte.
    public static boolean isOneByteLead(byte b) {
        // As signed bytes, continuation bytes 0x80 to 0xBF are -128 to -65, so only they fail this
        // test.
        return b > -65;
    }
}
