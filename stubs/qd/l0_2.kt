// Stand-in for the flow library's start strategy of a shared flow under its short name: while subscribed, with
// the stop delay and the time the last value is kept after stopping (ms).
package qd

class l0_2(@JvmField val stopTimeout: Long, @JvmField val replayExpiration: Long)
