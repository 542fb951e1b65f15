/*
 * Maps a failure to a message and a short POSIX-style code, testing the types in order and falling
 * back to EIO. A StreamOpenException, which ContentReadCompletion makes from FileNotFoundException
 * or SecurityException, therefore yields EACCES rather than ENOENT.
 */
package filesystem.util

import filesystem.model.IsDirectoryException
import filesystem.model.StreamOpenException
import java.io.FileNotFoundException

/**
 * toError("readFile", FileNotFoundException()) gives "readFile: the file does not exist" with
 * ENOENT; an IllegalArgumentException with no message gives "invalid input: null".
 */
object ErrorMapping {
    /** What a call is rejected with. */
    class CallError(val message: String, val code: String)

    /** The rejection for a failure of the call named [methodName]: the message names the call, the code the failure. */
    @JvmStatic
    fun toError(methodName: String, error: Throwable): CallError = when (error) {
        is IsDirectoryException -> CallError("$methodName: the path is a directory", "EISDIR")
        is FileNotFoundException -> CallError("$methodName: the file does not exist", "ENOENT")
        is StreamOpenException -> CallError("$methodName: the file could not be opened", "EACCES")
        is IllegalArgumentException -> CallError("$methodName: invalid input: ${error.message}", "EINVAL")
        else -> CallError("$methodName failed: ${error.message}", "EIO")
    }
}
