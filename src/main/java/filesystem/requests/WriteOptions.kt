package filesystem.requests

import filesystem.model.WriteMode
import java.nio.charset.Charset

/**
 * A write of [data] (text in [encoding], or Base64 when there is none) that replaces or adds to the file;
 * [recursive] makes missing parent directories.
 */
class WriteOptions(val mode: WriteMode, val data: String, val encoding: Charset?, val recursive: Boolean)
