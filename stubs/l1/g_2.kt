// Stand-in for the UI toolkit's drawing node with its cached value.
package l1

class g_2 : f2.l_2() {
    var t0: Any? = null
}
