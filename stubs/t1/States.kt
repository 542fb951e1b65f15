// Stand-ins for the UI toolkit's int state and its state record (package t1).
package t1

class u1_2(var c: Int)

class IntState(value: Int) {
    val W = u1_2(value)

    fun g(value: Int) {
        W.c = value
    }
}
