// Written from its callers (common.StyleUtils' dimensionPx): the compiled build's body is not in the tree.
package focus

/** The helper that common.dimensionPx takes a resource's index from. */
object FocusStateHelper {
    /** The index of resource [resId] in its type: the entry part of the id (its low 16 bits). */
    fun toIndex(resId: Int): Int = resId and 0xffff
}
