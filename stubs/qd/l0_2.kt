// Stand-in for the flow library's start strategy of a shared flow under its short name: while subscribed.
package qd

// Stop delay after the last subscriber leaves, then how long the last value stays (ms).
class l0_2(@JvmField val stopTimeout: Long, @JvmField val replayExpiration: Long)
