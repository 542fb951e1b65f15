// Stand-in for the coroutine library's suspend lambda under its short name: k copies it for a call, m runs its body.
package wc

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class i_2(@JvmField val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {

    abstract fun k(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    abstract fun m(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    // A suspended body that is resumed runs m again; its outcome goes to the completion.
    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = m(result.getOrElse { k8.bf.a(it) })
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
