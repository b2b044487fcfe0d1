package app.game

import androidx.activity.result.ActivityResultCallback

/**
 * Used where the launched contract's result is deliberately ignored.
 */
class ResultCallback : ActivityResultCallback<Unit> {
    override fun onActivityResult(result: Unit) {
        // The result is not used.
    }
}
