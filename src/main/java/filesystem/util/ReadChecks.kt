/*
 * Checks a chunked read before it starts, throwing IllegalArgumentException for a negative offset
 * or a length below one.
 */
package filesystem.util

object ReadChecks {
    /** A chunked read starts at a byte that exists and reads at least one byte. */
    @JvmStatic
    fun checkRange(offset: Int, length: Int) {
        require(offset >= 0) { "offset must not be negative: $offset" }
        require(length > 0) { "length must be positive: $length" }
    }
}
