// Stand-in for the UI toolkit's data store registry: the paths of the active files and their lock.
package j5

object f0_2 {
    val c = LinkedHashSet<String>()
    val d = Any()
}
