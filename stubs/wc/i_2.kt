// Stand-in for the coroutine library's suspend lambda: k copies it for a call, m runs its body, and a suspended
// body that is resumed runs m again and then hands its outcome to the completion.
package wc

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class i_2(@JvmField val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {

    abstract fun k(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    abstract fun m(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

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
