// Stand-ins for the UI toolkit's graphics layer scope with its shape, and semantics holders (package m2).
package m2

interface z_2 {
    fun interface Shape {
        fun c(size: Long, layoutDirection: Any?, density: Any?): Any
    }
}

open class y_2

class j(val g: Any?) : y_2()
