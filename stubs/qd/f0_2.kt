// Stand-in for the flow library's operators under their short names, handed on to kotlinx-coroutines.
package qd

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object f0_2 {
    // Marks a shared flow that has no initial value.
    @JvmField
    val a: Any = Any()

    @JvmStatic
    fun j(flow: e_2, context: CoroutineContext): e_2 = wrap(flow.flowOn(context))

    @JvmStatic
    fun f(flow: e_2): e_2 = wrap(flow.distinctUntilChanged())

    @JvmStatic
    fun d(flow: e_2, capacity: Int): e_2 = wrap(flow.buffer(capacity))

    // The first value that the predicate accepts.
    @JvmStatic
    fun h(flow: e_2, predicate: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>): Any? =
        start(completion) { flow.first { call(predicate, it) as Boolean } }

    internal fun wrap(flow: Flow<Any?>): e_2 = object : e_2 {
        override fun e(collector: FlowCollector<Any?>, completion: Continuation<Any?>): Any? =
            start(completion) { flow.collect(collector) }
    }

    internal suspend fun call(lambda: Function2<Any?, Any?, Any?>, value: Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { lambda.invoke(value, it) }

    private fun start(completion: Continuation<Any?>, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(completion)
}
