/*
 * Turns an input stream into encoded string chunks that go to a chunk emitter, suspending at each
 * emit. readInChunks starts the same read for a caller that manages the continuation itself.
 */
package filesystem.util

import android.util.Base64
import filesystem.chunks.ChunkEmitter
import filesystem.model.ChunkReadOptions
import java.io.InputStream
import java.nio.charset.Charset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object StreamReader {
    /** [read] for a caller that passes its continuation: the outcome, or the suspended marker. */
    @JvmStatic
    fun readInChunks(
        stream: InputStream,
        options: ChunkReadOptions,
        chunkSize: Int,
        emitter: ChunkEmitter,
        completion: Continuation<Any?>
    ): Any? = (suspend { read(stream, options, chunkSize, emitter) }).startCoroutineUninterceptedOrReturn(completion)

    /** Skips to the options' offset and hands on up to their length in full chunks of [chunkSize] bytes (the last may be short). */
    suspend fun read(stream: InputStream, options: ChunkReadOptions, chunkSize: Int, emitter: ChunkEmitter) {
        // skipNBytes throws EOFException if the stream ends before the offset, so a start past the
        // end fails instead of emitting nothing.
        stream.skipNBytes(options.offset.toLong())
        // One buffer serves every chunk, so each chunk is encoded before the next read overwrites
        // it.
        val buffer = ByteArray(chunkSize)
        var left = options.length
        while (left > 0) {
            // readNBytes waits for the full count or the end of the stream. With chunkSize 4 and
            // length 10, the reads ask for 4, 4, then 2 bytes.
            val count = stream.readNBytes(buffer, 0, minOf(chunkSize, left))
            // Zero means the stream ended early: chunks already emitted stand, and the read ends
            // without an error.
            if (count == 0) break
            emitter.emit(encode(buffer, count, options.encoding))
            left -= count
        }
    }

    /** The bytes as text in [encoding], or as Base64 when there is none. */
    @JvmStatic
    fun encode(bytes: ByteArray, count: Int, encoding: Charset?): String =
        if (encoding != null) String(bytes, 0, count, encoding) else Base64.encodeToString(bytes, 0, count, Base64.NO_WRAP)
}
