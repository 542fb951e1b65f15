// Stand-in for the standard library's Unit under its short name.
package pc

object n_2 {
    @JvmField
    val a: Unit = Unit
}
