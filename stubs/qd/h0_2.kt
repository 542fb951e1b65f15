// Stand-in for the flow library's sharing command under its short name: kotlinx-coroutines' SharingCommand.
package qd

typealias h0_2 = kotlinx.coroutines.flow.SharingCommand
