package filesystem.model

/** Whether a write replaces the file's content or adds to its end. */
enum class WriteMode { OVERWRITE, APPEND }
