/*
 * Forwards each chunk string to the wrapped collector; emit suspends until the collector has
 * handled the chunk, so a slow collector holds back the read that calls emit.
 */
package filesystem.chunks

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Hands each chunk read on to the collector of a chunked read. The completion and variant arguments follow the
 * calling convention of the lambda it stands for: callers pass a template with no completion, variant 0.
 */
class ChunkEmitter(
    private val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") variant: Int
) {
    suspend fun emit(chunk: String) = collector.emit(chunk)
}
