// Stand-in for the flow library's flow of an upstream and a lambda under its short name (drop-while, on-completion).
package qd

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onCompletion

// A two-argument lambda drops the leading values it accepts; any other op runs with the failure, if any, once upstream ends.
@Suppress("UNCHECKED_CAST")
class m_2(upstream: e_2, op: Any) : e_2 by f0_2.wrap(
    if (op is Function2<*, *, *>) upstream.dropWhile { f0_2.call(op as Function2<Any?, Any?, Any?>, it) as Boolean }
    else upstream.onCompletion(op as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
)
