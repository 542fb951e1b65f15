// Stand-in for the UI toolkit's modifier node: attached flag and the invalidations asked of it.
package f2

open class l_2 {
    var i0 = false
    var invalidated = 0
}
