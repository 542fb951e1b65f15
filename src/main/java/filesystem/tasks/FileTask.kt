/*
 * Runs several coroutine bodies through one state-machine class, with the variant choosing between
 * them. The bodies are: streaming a file's chunks into a flow collector, streaming a content uri's
 * chunks, driving an upstream flow into a shared target from SharingCommand values, and answering
 * a plugin read or write call. invoke uses k to build a fresh instance tied to the caller's
 * completion and then starts it with m. m resumes at the step stored in label and keeps in pending
 * any value that must survive a suspension. Variant 0 builds a variant 1 task for non-local uris,
 * and variant 3 builds a variant 2 task to handle each command.
 */
package filesystem.tasks

import android.media.MediaScannerConnection
import android.net.Uri

import androidx.fragment.app.a0_2

import com.capacitorjs.plugins.filesystem.FilesystemPlugin
import com.getcapacitor.JSObject
import com.getcapacitor.PluginCall

import filesystem.chunks.ChunkEmitter
import filesystem.chunks.ContentReadCompletion
import filesystem.content.ContentUriReader
import filesystem.local.LocalChunkReader
import filesystem.model.ChunkReadOptions
import filesystem.model.FileType
import filesystem.model.IsDirectoryException
import filesystem.model.LocalResolvedUri
import filesystem.model.ResolvedUri
import filesystem.model.StreamOpenException
import filesystem.model.UnresolvedUri
import filesystem.model.WriteMode
import filesystem.requests.ReadRequest
import filesystem.requests.WriteRequest
import filesystem.util.CallResults
import filesystem.util.ErrorMapping
import filesystem.util.FileUri
import filesystem.util.ReadChecks
import filesystem.util.StreamReader
import filesystem.util.UriJson

import java.io.Closeable

import k8.bf
import k8.c1_2

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.io.DEFAULT_BUFFER_SIZE

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

import qd.i0_2
import qd.k0_2
import qd.l0_2
import qd.o0_2
import qd.q0_2

import wc.i_2

/**
 * Coroutine body shared by several tasks; [variant] selects which one runs:
 * 0 reads a file as chunks, 1 reads a content uri as chunks, 2 and 3 drive a shared flow,
 * 4 answers a read call and 5 answers a write call.
 */
class FileTask(
    @JvmField val source: Any?,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int
) : i_2(
    2, completion
), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine. It is 0 on first entry and is set before each suspending
     * call, so the next call to m continues after that call. A value the branch does not expect
     * throws IllegalStateException.
     */
    @JvmField
    var label = 0

    /**
     * Holds the invoke argument (collector, command or resolved uri) placed here by k. Across a
     * suspension it holds what the next step needs, such as the open stream in variant 1; in
     * variant 3 it holds the start mode given at construction.
     */
    @JvmField
    var pending: Any? = null

    /**
     * Places the options in source, the reader in target and the uri in extra, the slots that m
     * and k read for variant 1.
     */
    constructor(reader: ContentUriReader, uri: Uri, options: ChunkReadOptions, completion: Continuation<Any?>?) :
        this(options, reader, uri, completion, 1)

    /**
     * The start mode has no slot among source, target and extra, so it goes into pending, where k
     * reads it back when copying.
     */
    constructor(started: l0_2, upstream: qd.e_2, shared: o0_2, initialValue: Float?, completion: Continuation<Any?>?) :
        this(upstream, shared, initialValue, completion, 3) {
        pending = started
    }

    /**
     * Each call makes a new instance through k, so the same FileTask can be invoked many times
     * without sharing label or pending. m(Unit) then runs the first step, and the cast of p1 only
     * has to match what that variant's body reads.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (variant) {
        0, 1 ->
            (
                k(
                    p1 as FlowCollector<Any?>,
                    p2 as Continuation<Any?>
                ) as FileTask
                ).m(Unit)

        2 ->
            (
                k(
                    p1 as SharingCommand,
                    p2 as Continuation<Any?>
                ) as FileTask
                ).m(Unit)

        3 ->
            (
                k(
                    p1 as CoroutineScope,
                    p2 as Continuation<Any?>
                ) as FileTask
                ).m(Unit)

        else ->
            (
                k(
                    p1 as ResolvedUri,
                    p2 as Continuation<Any?>
                ) as FileTask
                ).m(Unit)
    }

    /**
     * Copies the captured fields into a new instance. Every variant except 3 stores the invoke
     * argument in pending; variant 3 ignores its scope argument and carries over the start mode it
     * already holds.
     */
    override fun k(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = when (variant) {
        0 ->
            FileTask(
                source as ChunkReadOptions,
                target as FilesystemController,
                extra as FileUri,
                completion,
                0
            ).also { it.pending = value }

        1 ->
            FileTask(
                target as ContentUriReader,
                extra as Uri,
                source as ChunkReadOptions,
                completion
            ).also { it.pending = value }

        2 ->
            FileTask(
                source as qd.e_2,
                target as o0_2,
                extra as Float?,
                completion,
                2
            ).also { it.pending = value }

        3 ->
            FileTask(
                pending as l0_2,
                source as qd.e_2,
                target as o0_2,
                extra as Float?,
                completion
            )

        4 ->
            FileTask(
                source as FilesystemPlugin,
                target as ReadRequest,
                extra as PluginCall,
                completion,
                4
            ).also { it.pending = value }

        else ->
            FileTask(
                source as FilesystemPlugin,
                target as WriteRequest,
                extra as PluginCall,
                completion,
                5
            ).also { it.pending = value }
    }

    override fun m(result: Any?): Any? {
        // Read only by the APPEND case of the write branch, where it is still null.
        var jsObject: JSObject? = null
        var unit: Any? = Unit
        // Compared by identity: any call that returns this marker has suspended, and m must return
        // it unchanged.
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val controller = target as FilesystemController
                val options = source as ChunkReadOptions
                val collector: FlowCollector<Any?>
                val resolved: Any?
                when (label) {
                    0 -> {
                        bf.b(result)
                        collector = pending as FlowCollector<Any?>
                        // The range check runs before any resolution or reading, so bad offset or
                        // length values fail before I/O starts.
                        ReadChecks.checkRange(options.offset, options.length)
                        val resolver = controller.resolver
                        val uri = extra as FileUri
                        // An already resolved uri is used directly and only UnresolvedUri goes to
                        // the resolver. Any other FileUri subtype throws.
                        if (uri is ResolvedUri) {
                            resolved = uri
                        } else {
                            if (uri !is UnresolvedUri) throw a0_2()
                            // Locals do not survive a suspension, so the collector is saved in
                            // pending and label 1 resumes in the branch that reads the resolver's
                            // result.
                            pending = collector
                            label = 1
                            resolved = resolver.resolve(uri, this)
                            if (resolved === suspended) return suspended
                        }
                    }

                    1 -> {
                        collector = pending as FlowCollector<Any?>
                        bf.b(result)
                        resolved = (result as pc.j).V
                    }

                    // Label 2 is set just before the chunk collection below, so resuming here
                    // means the stream has been fully collected.
                    2 -> {
                        bf.b(result)
                        return unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A failed resolution stays a failure; a directory cannot be read as a file.
                var outcome: Any?
                val resolveError = pc.j.a(resolved)
                if (resolveError != null) {
                    outcome = bf.a(resolveError)
                } else {
                    outcome = resolved as ResolvedUri
                    if (outcome is LocalResolvedUri && outcome.type == FileType.DIRECTORY) {
                        outcome = bf.a(IsDirectoryException())
                    }
                }
                val failure = pc.j.a(outcome)
                // A resolution failure or a directory ends the flow body with an exception before
                // any chunk is emitted.
                if (failure != null) throw failure
                val file = outcome as ResolvedUri
                val chunks: qd.e_2
                // Local files are read straight from their full path. Any other uri goes through
                // the content resolver by way of a nested variant 1 task, wrapped together with
                // the reader and uri in ContentReadCompletion. Both flows are built with
                // Dispatchers.IO.
                if (file is LocalResolvedUri) {
                    val reader = LocalChunkReader(file.fullPath, options, null, 6)
                    chunks = qd.f0_2.j(o2.c_2(reader), Dispatchers.IO)
                } else {
                    val contentReader = controller.contentReader
                    val uri = file.toUri()
                    val task = FileTask(contentReader, uri, options, null)
                    val flow = qd.f0_2.j(o2.c_2(task), Dispatchers.IO)
                    chunks = qd.m_2(flow, ContentReadCompletion(contentReader, uri, null))
                }
                // The collector is not needed after collection starts, so pending is cleared;
                // label 2 makes the resume simply return.
                pending = null
                label = 2
                if (collector is q0_2) throw collector.V
                if (chunks.e(collector, this) === suspended) return suspended
                return unit
            }

            1 -> {
                val opened: Any?
                when (label) {
                    0 -> {
                        bf.b(result)
                        val collector = pending as FlowCollector<Any?>
                        // openInputStream can return null. That case skips reading and ends with
                        // StreamOpenException below.
                        val stream = (target as ContentUriReader).contentResolver
                            .openInputStream(extra as Uri)
                        if (stream != null) {
                            val options = source as ChunkReadOptions
                            val read: Any?
                            try {
                                val emitter = ChunkEmitter(collector, null, 0)
                                // The stream is kept in pending so the label 1 branch can close it
                                // if the chunked read suspends.
                                pending = stream
                                label = 1
                                // Reads with DEFAULT_BUFFER_SIZE, which is 8 * 1024 bytes in the
                                // Kotlin standard library, and passes each read to the emitter
                                // built over the collector.
                                read = StreamReader.readInChunks(stream, options, DEFAULT_BUFFER_SIZE, emitter, this)
                            } catch (e: Throwable) {
                                // If the read throws, the stream is handed to c1_2.a together with
                                // the exception inside a finally block, and the exception then
                                // propagates.
                                try {
                                    throw e
                                } finally {
                                    c1_2.a(stream, e)
                                }
                            }
                            if (read === suspended) return suspended
                            // On normal completion the stream goes to c1_2.a with a null
                            // exception.
                            c1_2.a(stream, null)
                            opened = unit
                        } else {
                            opened = null
                        }
                    }

                    // Resumed after readInChunks suspended. The stream comes back from pending and
                    // follows the same exception and completion handling as the label 0 branch.
                    1 -> {
                        val closeable = pending as Closeable
                        try {
                            bf.b(result)
                        } catch (e: Throwable) {
                            try {
                                throw e
                            } finally {
                                c1_2.a(closeable, e)
                            }
                        }
                        c1_2.a(closeable, null)
                        opened = unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // opened is null only when openInputStream returned null.
                if (opened == null) throw StreamOpenException(null)
                return unit
            }

            2 -> {
                val shared = target as o0_2
                when (label) {
                    0 -> {
                        bf.b(result)
                        // The ordinals follow the SharingCommand declaration order: START collects
                        // upstream into the shared target, STOP takes no action here, and
                        // STOP_AND_RESET_REPLAY_CACHE writes the initial value back through
                        // shared.i.
                        when ((pending as SharingCommand).ordinal) {
                            0 -> {
                                label = 1
                                if ((source as qd.e_2).e(shared, this) === suspended) {
                                    unit = suspended
                                }
                            }

                            1 -> {}

                            2 -> {
                                val initial = extra as Float?
                                if ((initial as Any?) === qd.f0_2.a) {
                                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                                }
                                shared.i(null, initial)
                            }

                            else -> throw a0_2()
                        }
                    }

                    // Resumed after the START collection of upstream finished.
                    1 -> bf.b(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }

            3 -> {
                val upstream = source as qd.e_2
                val shared = target as o0_2
                when (label) {
                    0 -> {
                        bf.b(result)
                        val started = pending as l0_2
                        // When the mode is i0_2.a, upstream is collected at once with no command
                        // handling, and label 1 returns after it ends.
                        if (started === i0_2.a) {
                            label = 1
                            if (upstream.e(shared, this) === suspended) return suspended
                            return unit
                        }
                        // Any mode other than i0_2.a and i0_2.b is followed command by command.
                        if (started !== i0_2.b) {
                            // Follow the start/stop commands, restarting collection on each change.
                            val counts = shared.g()
                            val commands = k0_2(started, null)
                            val context = EmptyCoroutineContext
                            val overflow = BufferOverflow.SUSPEND
                            // The -2 capacity is the kotlinx.coroutines Channel.BUFFERED value,
                            // and a full buffer suspends the sender.
                            val latest = rd.j(commands, counts, context, -2, overflow)
                            val distinct = qd.f0_2.f(qd.f0_2.f(qd.m_2(latest, j5.m_2(2, null, 1))))
                            // For each command that arrives, this handler is copied through k with
                            // that command placed in pending, and it runs the variant 2 body.
                            val handler = FileTask(upstream, shared, extra as Float?, null, 2)
                            // Label 4 makes the resume after command collection just return.
                            label = 4
                            val mapped = qd.t_2(handler, null)
                            val collected = qd.f0_2.d(rd.j(mapped, distinct, context, -2, overflow), 0).e(rd.n_2.V, this)
                            if (collected === suspended) return suspended
                            return unit
                        }
                        // For mode i0_2.b, the body first suspends in a call over the value from
                        // shared.g() (label 2) and then collects upstream below.
                        val counts = shared.g()
                        label = 2
                        if (qd.f0_2.h(counts, qd.y_2(2, null), this) === suspended) return suspended
                    }

                    1 -> {
                        bf.b(result)
                        return unit
                    }

                    // Unlike the other labels, label 2 falls through to start upstream collection
                    // instead of returning.
                    2 -> bf.b(result)

                    3, 4 -> {
                        bf.b(result)
                        return unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Label 3 makes the resume after upstream collection return Unit.
                label = 3
                if (upstream.e(shared, this) !== suspended) return unit
                return suspended
            }

            4 -> {
                val call = extra as PluginCall
                // Read before pending is cleared below, so the resolved uri that invoke passed in
                // is still available for readFile.
                val file = pending as ResolvedUri?
                val outcome: Any?
                when (label) {
                    0 -> {
                        bf.b(result)
                        val controller = (source as FilesystemPlugin).getController()
                        val options = (target as ReadRequest).options
                        // The uri is not needed once readFile is called, so nothing is kept across
                        // the suspension.
                        pending = null
                        label = 1
                        outcome = controller.readFile(file, options, this)
                        if (outcome === suspended) return suspended
                    }

                    1 -> {
                        bf.b(result)
                        outcome = (result as pc.j).V
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // An outcome that is not a pc.i_2 is taken as the file content and resolved as an
                // object with a data field. A failure is mapped through ErrorMapping with the
                // call's method name and rejected instead.
                if (outcome !is pc.i_2) {
                    val readData = outcome as String
                    val object1 = JSObject()
                    object1.putOpt("data", readData)
                    CallResults.resolve(call, object1, 2)
                }
                val error = pc.j.a(outcome)
                if (error != null) {
                    val methodName = call.methodName
                    CallResults.reject(call, ErrorMapping.toError(methodName, error))
                }
                return unit
            }

            else -> {
                val call = extra as PluginCall
                val options = (target as WriteRequest).options
                val plugin = source as FilesystemPlugin
                // Read from pending on every entry to m, including the resume, which is why
                // pending is set to the file again before suspending.
                val file = pending as ResolvedUri
                val outcome: Any?
                when (label) {
                    0 -> {
                        bf.b(result)
                        val controller = plugin.getController()
                        pending = file
                        label = 1
                        outcome = controller.writeFile(file, options, this)
                        if (outcome === suspended) return suspended
                    }

                    1 -> {
                        bf.b(result)
                        outcome = (result as pc.j).V
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (outcome !is pc.i_2) {
                    val uri = outcome as Uri
                    // A media scan runs only when the file asks for one and the written uri has a
                    // path. scanFile gets no mime types and no callback.
                    if (file.needsMediaScan()) {
                        val path = uri.path
                        if (path != null) {
                            MediaScannerConnection.scanFile(plugin.getContext(), arrayOf(path), null, null)
                        }
                    }
                    val mode = options.mode
                    // APPEND resolves with jsObject, which is still null here. Every other mode
                    // resolves with the written uri as JSON.
                    CallResults.resolve(call, if (mode != WriteMode.APPEND) UriJson.toJson(uri) else jsObject, 2)
                }
                // A failed write rejects the call with the error mapped for its method name, the
                // same way the read branch does.
                val error = pc.j.a(outcome)
                if (error != null) {
                    val methodName = call.methodName
                    CallResults.reject(call, ErrorMapping.toError(methodName, error))
                }
                return unit
            }
        }
    }
}
