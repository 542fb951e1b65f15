// Stand-in for the flow library's collector under its short name: kotlinx-coroutines' FlowCollector.
package qd

typealias f_2 = kotlinx.coroutines.flow.FlowCollector<Any?>
