// Stand-in for the flow library's upstream-and-lambda flow under its short name: a two-argument lambda drops the
// leading values it accepts; any other action runs with the collector and the failure, if any, once upstream ends.
package qd

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onCompletion

@Suppress("UNCHECKED_CAST")
class m_2(upstream: e_2, op: Any) : e_2 by f0_2.wrap(
    if (op is dd.e_2) upstream.dropWhile { f0_2.call(op, it) as Boolean }
    else upstream.onCompletion(op as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
)
