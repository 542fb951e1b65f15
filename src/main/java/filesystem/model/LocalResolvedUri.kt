/*
 * Builds its file uri from fullPath; UriResolver sets inPublicStorage only for EXTERNAL_STORAGE
 * and DOCUMENTS paths.
 */
package filesystem.model

import android.net.Uri
import java.io.File

/** A file on the device's own storage, with its type as found when resolved; public storage needs a media scan. */
class LocalResolvedUri(val fullPath: String, val type: FileType, private val inPublicStorage: Boolean) :
    ResolvedUri(Uri.fromFile(File(fullPath))) {
    override fun needsMediaScan(): Boolean = inPublicStorage
}
