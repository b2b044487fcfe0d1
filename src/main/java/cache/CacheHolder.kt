// Written from its callers (CompositeLambda's case 15): the compiled build's body is not in the tree.
package cache

/** The strings met so far: a string is accepted once, the first time it is offered. */
class CacheHolder {
    private val held = HashSet<String>()

    fun accepts(value: String): Boolean = held.add(value)
}
