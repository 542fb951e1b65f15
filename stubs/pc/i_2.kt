// Stand-in for the standard library's failed result under its short name: the exception it holds.
package pc

class i_2(@JvmField val exception: Throwable)
