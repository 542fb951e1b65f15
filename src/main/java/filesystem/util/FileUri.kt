package filesystem.util

/** A file that a call names: either still a path in a named directory, or resolved to a local file or content uri. */
interface FileUri
