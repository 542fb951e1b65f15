package filesystem.requests

import java.nio.charset.Charset

/** A whole-file read: the data as text in [encoding], or as Base64 when there is none. */
class ReadOptions(val encoding: Charset?)
