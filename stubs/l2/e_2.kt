// Stand-in for the UI toolkit's packed size (width and height floats in one long).
package l2

class e_2(val a: Long) {
    companion object {
        fun c(packed: Long) =
            Float.fromBits((packed shr 32).toInt()) <= 0f || Float.fromBits(packed.toInt()) <= 0f
    }
}
