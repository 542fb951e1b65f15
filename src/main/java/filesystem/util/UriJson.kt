/*
 * Wraps a uri's string form in a JSON object under the key uri.
 */
package filesystem.util

import android.net.Uri
import com.getcapacitor.JSObject

object UriJson {
    @JvmStatic
    fun toJson(uri: Uri): JSObject = JSObject().put("uri", uri.toString())
}
