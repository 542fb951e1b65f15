// Stand-in for the coroutine library's dispatchers under their short names: X is the I/O dispatcher.
package ud

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object d_2 {
    @JvmField
    val X: CoroutineDispatcher = Dispatchers.IO
}
