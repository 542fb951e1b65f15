// Stand-in for the UI toolkit's node whose update the task runner asks for.
package k2

class p_2(private val update: () -> Unit) {
    fun k0() = update()
}
