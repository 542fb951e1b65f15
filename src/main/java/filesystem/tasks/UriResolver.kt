package filesystem.tasks

import android.content.Context
import android.net.Uri
import android.os.Environment
import filesystem.model.FileType
import filesystem.model.LocalResolvedUri
import filesystem.model.ResolvedUri
import filesystem.model.UnresolvedUri
import java.io.File
import kotlin.coroutines.Continuation

/** Resolves a call's path and directory to a local file or a content uri. */
class UriResolver(private val context: Context) {

    /** The resolved uri, or a failure made by k8.bf.a; resolving never suspends, so [completion] is not kept. */
    fun resolve(uri: UnresolvedUri, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>): Any? = try {
        resolve(uri)
    } catch (e: Exception) {
        k8.bf.a(e)
    }

    private fun resolve(uri: UnresolvedUri): ResolvedUri {
        val path = uri.path
        if (uri.directory == null) {
            if (path.startsWith("content://")) return ResolvedUri(Uri.parse(path))
            val filePath = if (path.startsWith("file://")) Uri.parse(path).path!! else path
            // A relative path such as "notes/a.txt" without a directory fails here with
            // IllegalArgumentException.
            require(filePath.startsWith("/")) { "a path without a directory must be absolute: $path" }
            return local(File(filePath), false)
        }
        // Files in public storage must be scanned to be seen by other apps.
        return when (uri.directory) {
            "DATA", "LIBRARY" -> local(File(context.filesDir, path), false)
            "CACHE" -> local(File(context.cacheDir, path), false)
            "EXTERNAL" -> local(File(context.getExternalFilesDir(null), path), false)
            "EXTERNAL_STORAGE" -> local(File(Environment.getExternalStorageDirectory(), path), true)
            "DOCUMENTS" -> local(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), path), true)
            else -> throw IllegalArgumentException("unknown directory: ${uri.directory}")
        }
    }

    /**
     * The type is fixed now from isDirectory, so a path that does not exist yet resolves as FILE.
     */
    private fun local(file: File, inPublicStorage: Boolean) =
        LocalResolvedUri(file.absolutePath, if (file.isDirectory) FileType.DIRECTORY else FileType.FILE, inPublicStorage)
}
