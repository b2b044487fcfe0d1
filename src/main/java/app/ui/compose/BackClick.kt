// Written from its caller (app.dispatch.UiActionLambda's kind 12, a back icon whose click it is): the compiled build's body is not in the tree.
package app.ui.compose

/** A back icon's click: it runs [onBack]; nothing tells what its one argument is, so it is given Unit. */
class BackClick(private val onBack: Function1<*, *>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onBack as (Any?) -> Any?).invoke(Unit)
    }
}
