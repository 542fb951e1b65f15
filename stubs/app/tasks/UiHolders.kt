// Stand-ins for the UI toolkit's holders that the task runner calls (package app.tasks).
package app.tasks

fun interface j {
    fun a(): Any?
}

class w_2(val o0: j)

class e0_2(val p0: Focus) {
    fun interface Focus {
        fun n0(direction: Int): Any?
    }
}
