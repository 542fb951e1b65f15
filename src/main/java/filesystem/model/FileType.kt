/*
 * UriResolver marks anything that is not a directory, even a missing path, as FILE.
 */
package filesystem.model

enum class FileType { FILE, DIRECTORY }
