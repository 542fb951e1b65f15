// Stand-in for the hybrid host's filesystem plugin: builds each call's request and runs its file task to the answer.
package com.capacitorjs.plugins.filesystem

import com.getcapacitor.JSObject
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import filesystem.model.ChunkReadOptions
import filesystem.model.UnresolvedUri
import filesystem.model.WriteMode
import filesystem.requests.ReadOptions
import filesystem.requests.ReadRequest
import filesystem.requests.WriteOptions
import filesystem.requests.WriteRequest
import filesystem.tasks.FileTask
import filesystem.tasks.FilesystemController
import filesystem.util.CallResults
import filesystem.util.ErrorMapping
import kotlinx.coroutines.runBlocking
import java.nio.charset.Charset
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@CapacitorPlugin(name = "Filesystem")
class FilesystemPlugin : Plugin() {
    private var controller: FilesystemController? = null

    fun getController(): FilesystemController = controller ?: FilesystemController(context).also { controller = it }

    @PluginMethod
    fun readFile(call: PluginCall) {
        val request = ReadRequest(fileUri(call), ReadOptions(encoding(call)))
        run(call, request.uri, FileTask(this, request, call, null, 4))
    }

    // Kept alive: answered with each chunk as it is read, then released.
    @PluginMethod
    fun readFileInChunks(call: PluginCall) {
        val chunkSize = call.getInt("chunkSize") ?: return call.reject("readFileInChunks: chunkSize is required", "EINVAL")
        val options = ChunkReadOptions(call.getInt("offset", 0)!!, call.getInt("length", Int.MAX_VALUE)!!, chunkSize, encoding(call))
        call.setKeepAlive(true)
        runBlocking {
            try {
                o2.c_2(FileTask(options, getController(), fileUri(call), null, 0)).collect { call.resolve(JSObject().put("data", it)) }
                call.release()
            } catch (e: Exception) {
                CallResults.reject(call, ErrorMapping.toError(call.methodName, e))
            }
        }
    }

    @PluginMethod
    fun writeFile(call: PluginCall) = write(call, WriteMode.OVERWRITE)

    @PluginMethod
    fun appendFile(call: PluginCall) = write(call, WriteMode.APPEND)

    private fun write(call: PluginCall, mode: WriteMode) {
        val data = call.getString("data") ?: return call.reject("${call.methodName}: data is required", "EINVAL")
        val options = WriteOptions(mode, data, encoding(call), call.data.optBoolean("recursive"))
        val request = WriteRequest(fileUri(call), options)
        run(call, request.uri, FileTask(this, request, call, null, 5))
    }

    private fun fileUri(call: PluginCall) = UnresolvedUri(call.getString("path", "")!!, call.getString("directory"))

    // No encoding: the data is Base64.
    private fun encoding(call: PluginCall): Charset? = when (call.getString("encoding")) {
        null -> null
        "ascii" -> Charsets.US_ASCII
        "utf16" -> Charsets.UTF_16
        else -> Charsets.UTF_8
    }

    private fun run(call: PluginCall, uri: UnresolvedUri, task: FileTask) = runBlocking {
        val resolved = suspendCoroutineUninterceptedOrReturn<Any?> { getController().resolver.resolve(uri, it) }
        val error = pc.j.a(resolved)
        if (error != null) {
            CallResults.reject(call, ErrorMapping.toError(call.methodName, error))
        } else {
            suspendCoroutineUninterceptedOrReturn<Any?> { task.invoke(resolved, it) }
        }
    }

    companion object {
        @JvmStatic
        fun e(call: PluginCall, plugin: FilesystemPlugin, bytes: Int?, total: Int?) {
            val progress = JSObject().put("url", call.getString("url")).put("bytes", bytes).put("contentLength", total)
            plugin.notifyListeners("progress", progress)
        }
    }
}
