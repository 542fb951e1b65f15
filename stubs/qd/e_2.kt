// Stand-in for the flow library's flow under its short name: e collects with an explicit continuation.
package qd

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

interface e_2 : Flow<Any?> {
    fun e(collector: FlowCollector<Any?>, completion: Continuation<Any?>): Any?

    // As a kotlinx-coroutines Flow it collects through e.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        suspendCoroutineUninterceptedOrReturn<Any?> { e(collector, it) }
    }
}
