// Stand-in for the flow library's mutable state flow under its short name, on kotlinx-coroutines' MutableStateFlow:
// emitting sets the value, g is the subscriber count, i sets the value when it is the expected one (null: always).
package qd

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class o0_2 private constructor(private val state: MutableStateFlow<Any?>) : e_2 by f0_2.wrap(state), FlowCollector<Any?> {

    constructor(initialValue: Any?) : this(MutableStateFlow(initialValue))

    override suspend fun emit(value: Any?) {
        state.value = value
    }

    fun g(): e_2 = f0_2.wrap(state.subscriptionCount)

    fun i(expected: Any?, value: Any?): Boolean {
        if (expected != null) return state.compareAndSet(expected, value)
        state.value = value
        return true
    }
}
