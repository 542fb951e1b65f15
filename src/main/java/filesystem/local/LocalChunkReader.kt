/*
 * invoke receives the flow's collector and continuation untyped, wraps the collector in a
 * ChunkEmitter and starts the read as a coroutine directly on the calling thread. It returns the
 * read's result, or the suspension marker if the read suspends.
 */
package filesystem.local

import filesystem.chunks.ChunkEmitter
import filesystem.model.ChunkReadOptions
import filesystem.util.StreamReader
import kotlinx.coroutines.flow.FlowCollector
import java.io.FileInputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The block of a flow that reads a local file in the options' chunks into its collector, closing the file after.
 * The completion and variant arguments follow the calling convention of the lambda it stands for: callers pass a
 * template with no completion, variant 6.
 */
class LocalChunkReader(
    private val fullPath: String,
    private val options: ChunkReadOptions,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") variant: Int
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val emitter = ChunkEmitter(p1 as FlowCollector<Any?>, null, 0)
        return (suspend {
            // use closes the file whether the read ends, fails or is cancelled; a missing file
            // throws FileNotFoundException before anything is emitted.
            FileInputStream(fullPath).use { StreamReader.read(it, options, options.chunkSize, emitter) }
        }).startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
    }
}
