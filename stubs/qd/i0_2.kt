// Stand-in for the flow library's built-in start strategies under their short names: a eager, b lazy.
package qd

object i0_2 {
    /**
     * Both strategies here are while-subscribed with no stop delay, so sharing starts only at the
     * first subscriber and stops once the last leaves, unlike kotlinx-coroutines' Eagerly and
     * Lazily, which never stop.
     */
    @JvmField
    val a = l0_2(0, Long.MAX_VALUE)

    @JvmField
    val b = l0_2(0, Long.MAX_VALUE)
}
