// Stand-in for the coroutine library's empty coroutine context under its short name.
package uc

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object i_2 {
    @JvmField
    val V: CoroutineContext = EmptyCoroutineContext
}
