/*
 * Calls the callback with false for case 0 and true for any other index.
 */
package app.game.launch

class BooleanCallbackAction(private val callback: LaunchDialogLambda, private val caseIndex: Int) : () -> Unit {
    override fun invoke() { when (caseIndex) { 0 -> callback(false); else -> callback(true) } }
}
