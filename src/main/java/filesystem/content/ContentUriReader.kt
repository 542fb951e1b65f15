package filesystem.content

import android.content.ContentResolver

/** Reads content uris through the app's content resolver. */
class ContentUriReader(val contentResolver: ContentResolver)
