/*
 * Turns a finished operation into the plugin call's answer: resolve passes data straight to
 * call.resolve, and reject passes an error's message and code to call.reject.
 */
package filesystem.util

import com.getcapacitor.JSObject
import com.getcapacitor.PluginCall

object CallResults {
    /**
     * Resolves the call with [data], or with no data. [defaults] marks the arguments left at their defaults
     * (bit 2: keep-alive off, so this is the call's one answer).
     */
    @JvmStatic
    fun resolve(call: PluginCall, data: JSObject?, @Suppress("UNUSED_PARAMETER") defaults: Int) = call.resolve(data)

    @JvmStatic
    fun reject(call: PluginCall, error: ErrorMapping.CallError) = call.reject(error.message, error.code)
}
