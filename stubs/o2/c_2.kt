// Stand-in for the flow library's flow built from a block under its short name: collecting runs the block.
package o2

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

class c_2(private val block: Function2<Any?, Any?, Any?>) : qd.e_2 {
    override fun e(collector: FlowCollector<Any?>, completion: Continuation<Any?>): Any? = block.invoke(collector, completion)
}
