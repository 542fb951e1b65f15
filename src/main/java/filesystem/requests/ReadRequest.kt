/*
 * Pairs the unresolved path with whole-file read options for one call.
 */
package filesystem.requests

import filesystem.model.UnresolvedUri

class ReadRequest(val uri: UnresolvedUri, val options: ReadOptions)
