package app.pin

import app.game.GameActivity

/**
 * A one-argument callback that the game screens hand out; [kind] picks what it does with [owner].
 */
class CallbackHandler(private val owner: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            // Back on a game screen without a top bar closes it.
            8 -> (owner as GameActivity<*>).finish()
        }
    }
}
