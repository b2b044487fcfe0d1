/*
 * Runs one of four fixed commands on the shared player, chosen by id, and the companion names each
 * one. Any id above 2 falls through to the full stop.
 */
package app.player

import androidx.media3.exoplayer.ExoPlayer

class PlayerAction(
    private val id: Int
) : Function1<ExoPlayer, Unit> {

    override fun invoke(p1: ExoPlayer) {
        when (id) {
            0 -> {
                GamePlayer.sessionHolder?.setPlayer(null)
            }

            1 -> {
                // Restarts from the beginning; play is skipped when the player is already playing.
                p1.seekTo(0, 0L)
                val isPlaying = GamePlayer.isPlaying
                if (!isPlaying) {
                    p1.play()
                }
            }

            2 -> {
                p1.play()
                GamePlayer.sessionHolder?.setPlayer(p1)
            }

            else -> {
                GamePlayer.pendingState = emptyList<Any>()
                p1.stop()
                GamePlayer.abandonAudioFocus()
                GamePlayer.sessionHolder?.setPlayer(null)
                // Dropping the manager makes the next withPlayer call build and attach a new one.
                GamePlayer.sessionHolder = null
            }
        }
    }

    companion object {
        val RELEASE = PlayerAction(0)
        val REPLAY = PlayerAction(1)
        val RESUME = PlayerAction(2)
        val STOP = PlayerAction(3)
    }
}
