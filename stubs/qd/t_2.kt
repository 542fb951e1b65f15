// Stand-in for the flow library's map-latest step under its short name: emits what the lambda gives for a value.
package qd

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

class t_2(private val transform: Function2<Any?, Any?, Any?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit(f0_2.call(transform, value))
    }
}
