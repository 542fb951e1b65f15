// Stand-in for the UI toolkit's on-positioned dispatcher.
package m3

class a_2(private val dispatch: () -> Unit) {
    var g: Any? = null

    fun a() = dispatch()
}
