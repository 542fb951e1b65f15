// Stand-in for the coroutine library's marker of a suspended call under its short name.
package vc

object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
