package filesystem.model

import java.io.IOException

/** The content resolver gave no stream for a uri. */
class StreamOpenException(cause: Throwable?) : IOException("Could not open a stream for the file", cause)
