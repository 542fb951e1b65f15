// Stand-in for the standard library's boxed result under its short name: V is a value or a pc.i_2 failure.
package pc

class j(@JvmField val V: Any?) {
    companion object {
        @JvmStatic
        fun a(result: Any?): Throwable? = (result as? i_2)?.exception
    }
}
