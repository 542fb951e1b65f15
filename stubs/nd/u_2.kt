// Stand-in for the coroutine library's scope under its short name: kotlinx-coroutines' CoroutineScope.
package nd

typealias u_2 = kotlinx.coroutines.CoroutineScope
