package filesystem.model

import java.io.IOException

/** A file operation was asked of a directory. */
class IsDirectoryException : IOException("The path is a directory")
