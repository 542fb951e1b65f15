// Stand-in for the flow library's collector that has failed under its short name: emitting throws its failure V.
package qd

import kotlinx.coroutines.flow.FlowCollector

class q0_2(@JvmField val V: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw V
    }
}
