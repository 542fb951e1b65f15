/*
 * Appends value and end to the caller's builder, which keeps them: "x=" with 1.5 and ';' yields
 * "x=1.5;".
 */
package barcode.text;

public final class StringHelper {

    /**
     * Appends the value and a closing character, and gives the whole text.
     */
    public static String appendField(final StringBuilder builder, final float value, final char end) {
        return builder.append(value).append(end).toString();
    }
}
