/*
 * invoke turns a FileNotFoundException or SecurityException into a StreamOpenException that keeps
 * the original as its cause. Any other cause, or null after a normal end, makes it return without
 * throwing.
 */
package filesystem.chunks

import android.net.Uri
import filesystem.content.ContentUriReader
import filesystem.model.StreamOpenException
import kotlinx.coroutines.flow.FlowCollector
import java.io.FileNotFoundException
import kotlin.coroutines.Continuation

/**
 * Runs when the chunks of a content uri ([uri], read through [reader]) end: a read that the provider refused
 * (no such content, or no permission to it) fails as a stream that could not open. The completion argument follows
 * the calling convention of the lambda it stands for: callers pass a template with no completion.
 */
class ContentReadCompletion(
    val reader: ContentUriReader,
    val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        if (cause is FileNotFoundException || cause is SecurityException) throw StreamOpenException(cause)
    }
}
