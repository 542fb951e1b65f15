// Stand-in for the flow library's "someone subscribes" test under its short name: a count above zero.
package qd

import kotlin.coroutines.Continuation

class y_2(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = (p1 as Int) > 0
}
