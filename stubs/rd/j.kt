// Stand-in for the flow library's transform-latest flow under its short name, handed on to kotlinx-coroutines.
package rd

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.CoroutineContext

@OptIn(ExperimentalCoroutinesApi::class)
class j(
    transform: suspend (FlowCollector<Any?>, Any?) -> Unit,
    flow: qd.e_2,
    context: CoroutineContext,
    capacity: Int,
    overflow: BufferOverflow
) : qd.e_2 by qd.f0_2.wrap(flow.transformLatest(transform).buffer(capacity, overflow).flowOn(context))
