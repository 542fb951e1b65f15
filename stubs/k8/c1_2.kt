// Stand-in for the standard library's close-after-use under its short name: a close failure joins the first failure.
package k8

import java.io.Closeable

object c1_2 {
    @JvmStatic
    fun a(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) {
            closeable.close()
            return
        }
        try {
            closeable.close()
        } catch (e: Throwable) {
            cause.addSuppressed(e)
        }
    }
}
