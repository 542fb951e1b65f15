// Stand-ins for the UI toolkit's modifier locals: keys, the pending-update lists and their manager (package d3).
package d3

class f_2

class v_2 {
    var V = arrayOfNulls<Any>(4)
    var X = 0

    fun add(item: Any) {
        if (X == V.size) V = V.copyOf(X * 2)
        V[X++] = item
    }

    fun h() {
        V.fill(null, 0, X)
        X = 0
    }
}

class c_2 {
    val b = v_2()
    val c = v_2()
    val d = v_2()
    val e = v_2()
    var f = false

    companion object {
        fun b(node: f2.l_2, key: f_2, consumers: HashSet<e3.c_2>) {
            if (node is e3.c_2) consumers.add(node)
        }
    }
}
