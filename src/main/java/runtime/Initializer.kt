// Written from its callers (common.StyleUtils' dimensionPx): the compiled build's body is not in the tree.
package runtime

/** What common.dimensionPx makes sure of before it reads query.ResourceBase.baseId. */
object Initializer {
    /** ResourceBase needs no set-up (its base is a plain field), so there is nothing to run. */
    fun ensureInitialized() {
    }
}
