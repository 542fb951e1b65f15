/*
 * Each operation takes a file already resolved by UriResolver and picks its stream by type. A
 * LocalResolvedUri opens a file stream at its path once directories are ruled out; anything else
 * goes through the content resolver. Streams open and close within one call, and any exception, a
 * null file included, goes to k8.bf.a.
 */
package filesystem.tasks

import android.content.Context
import android.util.Base64
import filesystem.content.ContentUriReader
import filesystem.model.FileType
import filesystem.model.IsDirectoryException
import filesystem.model.LocalResolvedUri
import filesystem.model.ResolvedUri
import filesystem.model.StreamOpenException
import filesystem.model.WriteMode
import filesystem.requests.ReadOptions
import filesystem.requests.WriteOptions
import filesystem.util.StreamReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.Continuation

/**
 * The filesystem plugin's file operations. readFile and writeFile give their outcome, or a failure made by
 * k8.bf.a; they never suspend, so the continuation is not kept.
 */
class FilesystemController(context: Context) {
    val resolver = UriResolver(context)
    val contentReader = ContentUriReader(context.contentResolver)

    /** The whole file as text in the options' encoding, or as Base64 when there is none. */
    fun readFile(file: ResolvedUri?, options: ReadOptions, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>): Any? = try {
        // requireNotNull turns a missing file into IllegalArgumentException, which the catch below
        // takes; the whole file is read into memory before encoding.
        val bytes = open(requireNotNull(file)).use { it.readBytes() }
        StreamReader.encode(bytes, bytes.size, options.encoding)
    } catch (e: Exception) {
        k8.bf.a(e)
    }

    /** Writes or appends the options' data (text in their encoding, or Base64 when there is none); gives the file's uri. */
    fun writeFile(file: ResolvedUri, options: WriteOptions, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>): Any? = try {
        val encoding = options.encoding
        // Decoding comes before the stream opens, so malformed Base64, which Base64.decode rejects
        // with IllegalArgumentException, fails before "wt" or a local overwrite can truncate the
        // file.
        val bytes = if (encoding != null) options.data.toByteArray(encoding) else Base64.decode(options.data, Base64.DEFAULT)
        create(file, options).use { it.write(bytes) }
        file.toUri()
    } catch (e: Exception) {
        k8.bf.a(e)
    }

    private fun open(file: ResolvedUri): InputStream {
        if (file !is LocalResolvedUri) {
            // A provider that returns null instead of a stream becomes StreamOpenException.
            return contentReader.contentResolver.openInputStream(file.toUri()) ?: throw StreamOpenException(null)
        }
        // The type was recorded at resolve time; a path that became a directory later fails in
        // FileInputStream with FileNotFoundException.
        if (file.type == FileType.DIRECTORY) throw IsDirectoryException()
        return FileInputStream(file.fullPath)
    }

    private fun create(file: ResolvedUri, options: WriteOptions): OutputStream {
        val append = options.mode == WriteMode.APPEND
        if (file !is LocalResolvedUri) {
            // Content mode "wa" appends and "wt" truncates before writing.
            return contentReader.contentResolver.openOutputStream(file.toUri(), if (append) "wa" else "wt") ?: throw StreamOpenException(null)
        }
        if (file.type == FileType.DIRECTORY) throw IsDirectoryException()
        val target = File(file.fullPath)
        // Without recursive, a missing parent makes FileOutputStream throw FileNotFoundException;
        // mkdirs' result is not checked, so the open reports any failure.
        if (options.recursive) target.parentFile?.mkdirs()
        return FileOutputStream(target, append)
    }
}
