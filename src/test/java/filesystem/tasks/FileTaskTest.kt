/*
 * Drives the Filesystem plugin's methods on a bare activity by calling them through reflection,
 * then reads each PluginCall's result, answers or error right away. Chunked reads are checked both
 * through the plugin and by collecting what o2.c_2 returns for a FileTask over a content URI. The
 * last two tests build FileTask with shared values, to check that a reset command restores the
 * initial value and that eager start forwards values from upstream.
 */
package filesystem.tasks

import android.app.Activity
import android.net.Uri
import com.capacitorjs.plugins.filesystem.FilesystemPlugin
import com.getcapacitor.JSObject
import com.getcapacitor.PluginCall
import filesystem.model.ChunkReadOptions
import filesystem.model.ResolvedUri
import filesystem.util.FileUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
class FileTaskTest {
    /**
     * The activity is built but never created or started, and load hands it to the plugin.
     */
    private val host = Robolectric.buildActivity(Activity::class.java).get()
    private val plugin = FilesystemPlugin().apply { load(host) }

    private fun call(method: String, json: String): PluginCall {
        val call = PluginCall(method, JSObject(json))
        // Each method is looked up by name with a single PluginCall parameter, and its results are
        // read as soon as invoke returns.
        FilesystemPlugin::class.java.getMethod(method, PluginCall::class.java).invoke(plugin, call)
        return call
    }

    /**
     * runBlocking waits until the flow completes, and toList gathers every emitted chunk in order.
     */
    private fun chunks(uri: FileUri, options: ChunkReadOptions) =
        runBlocking { o2.c_2(FileTask(options, plugin.getController(), uri, null, 0)).toList() }

    @Test
    fun writeAppendAndReadAnswerCalls() {
        val written = call("writeFile", """{"path":"notes/a.txt","directory":"DATA","data":"hola","encoding":"utf8","recursive":true}""")
        // recursive set to true lets the write create the missing notes folder, and the resolved
        // uri ends with the relative path.
        assertTrue(written.result.getString("uri")!!.endsWith("/notes/a.txt"))
        val appended = call("appendFile", """{"path":"notes/a.txt","directory":"DATA","data":" mundo","encoding":"utf8"}""")
        assertTrue(appended.isResolved)
        // appendFile resolves with no result object, unlike writeFile, which returns the uri.
        assertNull(appended.result)
        assertEquals("hola mundo", call("readFile", """{"path":"notes/a.txt","directory":"DATA","encoding":"utf8"}""").result.getString("data"))

        // Without an encoding, data is taken as base64, and readFile returns the same base64
        // string.
        call("writeFile", """{"path":"b.bin","directory":"CACHE","data":"AAEC/w=="}""")
        assertEquals("AAEC/w==", call("readFile", """{"path":"b.bin","directory":"CACHE"}""").result.getString("data"))
    }

    @Test
    fun readFileRejectsMissingFilesAndDirectories() {
        val missing = call("readFile", """{"path":"none.txt","directory":"DATA"}""")
        assertEquals("ENOENT", missing.errorCode)
        // The error message starts with the method name.
        assertEquals("readFile: the file does not exist", missing.errorMessage)
        host.filesDir.resolve("dir").mkdirs()
        assertEquals("EISDIR", call("readFile", """{"path":"dir","directory":"DATA"}""").errorCode)
    }

    @Test
    fun readFileInChunksAnswersEachChunkThenRejectsBadRangesAndDirectories() {
        host.filesDir.resolve("c.txt").writeText("abcdefghij")
        val read = call("readFileInChunks", """{"path":"c.txt","directory":"DATA","encoding":"utf8","chunkSize":3,"offset":2,"length":7}""")
        // Offset 2 and length 7 cover "cdefghi" of "abcdefghij". chunkSize 3 splits that into
        // "cde", "fgh" and the remainder "i", each sent as its own answer before the call
        // resolves.
        assertEquals(listOf("cde", "fgh", "i"), read.answers.map { it.getString("data") })
        assertTrue(read.isDone && read.isResolved)
        host.filesDir.resolve("e.txt").writeText("")
        val empty = call("readFileInChunks", """{"path":"e.txt","directory":"DATA","chunkSize":3}""")
        // An empty file resolves without sending any chunk.
        assertTrue(empty.isDone && empty.isResolved && empty.answers.isEmpty())
        val badRange = call("readFileInChunks", """{"path":"c.txt","directory":"DATA","chunkSize":3,"offset":-1}""")
        assertEquals("EINVAL", badRange.errorCode)
        // A negative offset is rejected before any chunk is answered.
        assertTrue(badRange.answers.isEmpty())
        host.filesDir.resolve("d").mkdirs()
        assertEquals("EISDIR", call("readFileInChunks", """{"path":"d","directory":"DATA","chunkSize":3}""").errorCode)
    }

    @Test
    fun chunkedReadOfContentUriGivesChunksOf8192() {
        val uri = Uri.parse("content://docs/report")
        val text = "x".repeat(8192) + "yz"
        shadowOf(host.contentResolver).registerInputStream(uri, ByteArrayInputStream(text.toByteArray()))
        // 8192 x's plus "yz" make 8194 bytes, which come back from the content URI as one piece of
        // 8192 and one of 2, even with a 3 among the options.
        assertEquals(listOf("x".repeat(8192), "yz"), chunks(ResolvedUri(uri), ChunkReadOptions(0, Int.MAX_VALUE, 3, Charsets.UTF_8)))
    }

    @Test
    fun resetCommandPutsInitialValueBack() {
        val shared = qd.o0_2(5f)
        val task = FileTask(qd.o0_2(1f), shared, 0f, null, 2)
        // The continuation is a no-op, so the call's own completion is ignored and only its effect
        // on shared is checked.
        task.invoke(SharingCommand.STOP_AND_RESET_REPLAY_CACHE, Continuation<Any?>(EmptyCoroutineContext) {})
        // shared held 5f before the command and must read 0f afterwards, the initial value given
        // to FileTask.
        assertEquals(0f, runBlocking { shared.first() })
    }

    @Test
    fun eagerStartSharesUpstreamValues() = runBlocking {
        val upstream = qd.o0_2(1f)
        val shared = qd.o0_2(0f)
        val job = launch(Dispatchers.Unconfined) {
            // Dispatchers.Unconfined runs the launched body right away on this thread until it
            // suspends, so FileTask is already forwarding values when the asserts below run.
            suspendCoroutineUninterceptedOrReturn<Any?> { FileTask(qd.i0_2.a, upstream, shared, 0f, null).invoke(this, it) }
        }
        assertEquals(1f, shared.first())
        upstream.emit(2f)
        // Emitting 2f upstream must reach shared while the task keeps running.
        assertEquals(2f, shared.first())
        // runBlocking waits for its child jobs, so the still-suspended job is cancelled to let the
        // test end.
        job.cancel()
    }
}
