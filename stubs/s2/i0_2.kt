// Stand-in for the UI toolkit's holder of a counter state and the count it last saw.
package s2

class i0_2(val h: t1.IntState, val k: Int)
