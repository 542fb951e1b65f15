/*
 * FilesystemController sends every instance that is not a LocalResolvedUri through the content
 * resolver, using the uri that toUri returns.
 */
package filesystem.model

import android.net.Uri
import filesystem.util.FileUri

/** A file resolved to a uri; on its own it is a content uri, read and written through the content resolver. */
open class ResolvedUri(private val uri: Uri) : FileUri {
    fun toUri(): Uri = uri

    /** Whether the media scanner must be told after a write so that other apps see the file. */
    open fun needsMediaScan(): Boolean = false
}
