// Stand-ins for the UI toolkit's layout nodes, their delegates, the graphics layer scope and node invalidation (package e3).
package e3

class c_2 : f2.l_2() {
    var updates = 0

    fun m0() {
        updates++
    }
}

class g0_2(head: f2.l_2) {
    val z0 = Chain(head)
    val A0 = LayoutDelegate()

    class Chain(val f: f2.l_2)

    class LayoutDelegate {
        val o = Pass()
        var p: Pass? = null
    }

    class Pass {
        var s0 = false
        var n0 = false
    }
}

class e1_2 : m2.z_2 {
    var e0 = m2.z_2.Shape { size, _, _ ->
        android.graphics.RectF(0f, 0f, Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
    }
    var g0 = 0L
    var h0: Any? = null
    var i0: Any? = null
    var j0: Any? = null

    companion object {
        val A0 = e1_2()
    }
}

object l_2 {
    fun l(node: f2.l_2) {
        node.invalidated = node.invalidated or 1
    }

    fun k(node: f2.l_2) {
        node.invalidated = node.invalidated or 2
    }

    fun j(node: f2.l_2) {
        node.invalidated = node.invalidated or 4
    }
}
