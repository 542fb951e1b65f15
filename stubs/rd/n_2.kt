// Stand-in for the flow library's collector that drops every value under its short name.
package rd

import kotlinx.coroutines.flow.FlowCollector

object n_2 {
    @JvmField
    val V: FlowCollector<Any?> = FlowCollector { }
}
