package app.binding

import androidx.activity.result.ActivityResultCallback
import app.game.GameActivity

/**
 * The result callback a game screen hands to the defined panel it shows first; [kind] picks what
 * it does with [owner]. Kind 1: the panel has recorded its progress in the stored game, so the
 * screen reads the game again before it records its own.
 */
class ContentBinding2(private val owner: Any, private val kind: Int) : ActivityResultCallback<Unit> {
    override fun onActivityResult(result: Unit) {
        when (kind) {
            1 -> (owner as GameActivity<*>).state.loadGame()
        }
    }
}
