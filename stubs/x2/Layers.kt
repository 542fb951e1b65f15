// Stand-ins for the UI toolkit's graphics layer and a lazily computed value state (package x2).
package x2

class c_2(val d: Any?)

class f_2(private val compute: () -> Any?) {
    fun j0() = compute()
}
