// Stand-in for the flow library's mutable state flow under its short name, on kotlinx-coroutines' MutableStateFlow.
package qd

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class o0_2 private constructor(private val state: MutableStateFlow<Any?>) : e_2 by f0_2.wrap(state), FlowCollector<Any?> {

    constructor(initialValue: Any?) : this(MutableStateFlow(initialValue))

    override suspend fun emit(value: Any?) {
        state.value = value
    }

    // The number of collectors.
    fun g(): e_2 = f0_2.wrap(state.subscriptionCount)

    // Sets the value if it is the expected one; a null expected value always sets it.
    fun i(expected: Any?, value: Any?): Boolean {
        if (expected != null) return state.compareAndSet(expected, value)
        state.value = value
        return true
    }
}
