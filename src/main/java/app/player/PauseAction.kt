/*
 * Pauses the given player; PAUSE holds one shared instance for reuse.
 */
package app.player

import androidx.media3.common.Player

class PauseAction : Function1<Player, Unit> {

    override fun invoke(p1: Player) {
        p1.pause()
    }

    companion object {
        val PAUSE = PauseAction()
    }
}
