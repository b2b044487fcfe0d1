/*
 * Closes the game map screen. Action 0 reports RESULT_OK before finishing, while any other action
 * clears the game state first and finishes without setting a result.
 */
package app.game2

import android.app.Activity
import cz.ixderen.argame.ui.content.map.GameMapActivity

class FinishActivityLambda(
    private val activity: GameMapActivity,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> {
                activity.state.clearGame()
                activity.finish()
            }
        }
    }
}
