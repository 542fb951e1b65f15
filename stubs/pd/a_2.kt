// Stand-in for the channel library's buffer overflow policy under its short name: kotlinx-coroutines' BufferOverflow.
package pd

typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
