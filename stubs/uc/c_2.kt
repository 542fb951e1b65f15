// Stand-in for the coroutine library's continuation under its short name: the standard library's Continuation.
package uc

typealias c_2 = kotlin.coroutines.Continuation<Any?>
