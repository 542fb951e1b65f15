// Stand-in for the flow library's lambdas under their short name: variant 1 tells a sharing command other than START.
package j5

import kotlinx.coroutines.flow.SharingCommand
import kotlin.coroutines.Continuation

class m_2(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") variant: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = p1 != SharingCommand.START
}
