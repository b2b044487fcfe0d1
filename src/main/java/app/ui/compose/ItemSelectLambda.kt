// Written from its callers (ComposeItemLambda's branch 5): the compiled build's body is not in the tree.
package app.ui.compose

/** A row's select action (kind 26): hands the row's [item] to [onSelect]. */
class ItemSelectLambda(val onSelect: (Any?) -> Any?, val kind: Int, val item: Any?) : () -> Unit {
    override fun invoke() {
        onSelect(item)
    }
}
