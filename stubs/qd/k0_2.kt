// Stand-in for the flow library's commands of a while-subscribed start under its short name.
package qd

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlin.coroutines.Continuation

class k0_2(private val started: l0_2, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {

    // Start while someone subscribes, else stop after the stop delay and reset after the replay time.
    override suspend fun invoke(collector: FlowCollector<Any?>, count: Any?) {
        if ((count as Int) > 0) {
            collector.emit(SharingCommand.START)
            return
        }
        delay(started.stopTimeout)
        if (started.replayExpiration > 0) {
            collector.emit(SharingCommand.STOP)
            delay(started.replayExpiration)
        }
        collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
