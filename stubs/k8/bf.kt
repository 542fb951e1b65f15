// Stand-in for the standard library's result helpers under their short names: make a failure, throw a failure.
package k8

import pc.i_2

object bf {
    @JvmStatic
    fun a(exception: Throwable): Any = i_2(exception)

    @JvmStatic
    fun b(result: Any?) {
        if (result is i_2) throw result.exception
    }
}
