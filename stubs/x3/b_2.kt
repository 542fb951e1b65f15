// Stand-in for the UI toolkit's shader brush state: its size state and the shader holder.
package x3

class b_2(val X: Lazy<Any>, val V: Holder) {
    class Holder(val g: Any?)
}
