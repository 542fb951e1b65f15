// Stand-in for the standard library's two-argument function under its short name.
package dd

interface e_2 {
    fun g(p1: Any?, p2: Any?): Any?
}
