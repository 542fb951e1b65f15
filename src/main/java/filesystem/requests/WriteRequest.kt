/*
 * Pairs the unresolved path with the write options for one call.
 */
package filesystem.requests

import filesystem.model.UnresolvedUri

class WriteRequest(val uri: UnresolvedUri, val options: WriteOptions)
