// Written from its caller (app.ui.follow.FollowContentLambda's kind 0, a dialog's two text actions); the compiled build's body is not in the tree.
package C0

/**
 * A dialog action's click: hands [onAction] whether the first action (kind 2) or the second
 * (kind 3) was tapped, as app.ui.dialogs.ConfirmationDialog hands its result (true for the first).
 */
class D0_2(private val onAction: (Any?) -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onAction(kind == 2)
    }
}
