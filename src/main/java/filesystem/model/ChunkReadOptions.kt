package filesystem.model

import java.nio.charset.Charset

/**
 * A chunked read: [length] bytes at most from byte [offset], in chunks of [chunkSize] bytes for a local file,
 * each given as text in [encoding], or as Base64 when there is none.
 */
class ChunkReadOptions(val offset: Int, val length: Int, val chunkSize: Int, val encoding: Charset?)
