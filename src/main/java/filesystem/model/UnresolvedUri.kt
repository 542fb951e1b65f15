package filesystem.model

import filesystem.util.FileUri

/** A path as a call gives it: relative to a named [directory], or on its own an absolute path or a uri. */
class UnresolvedUri(val path: String, val directory: String?) : FileUri
