// Not built (see README): a second copy of ui's BackwardsCompatNode lambdas ($initializeModifier$2, $updateModifierLocalConsumer$1).
package app.ui.actions

import app.modifier.ModifierLocalConsumer

/**
 * Kind 0 refreshes the node's locals; other kinds require a ModifierLocalConsumer element.
 */
class ModifierLocalAction(val target: ModifierNode, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (this.kind) {
            0 -> this.target.updateLocals()
            // the node's element is notified with the node itself as read scope
            else -> (this.target.element as ModifierLocalConsumer).onModifierLocalsUpdated(this.target)
        }
    }
}
