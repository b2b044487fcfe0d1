package app.ui.compose

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/**
 * A command for GamePlayer.withPlayer: plays the narration at [url] from its start, replacing what
 * the player held. [kind] is the command's index among the player commands (GamePlayer passes 14).
 */
class PlayUrlAction(private val url: String, private val kind: Int) : (ExoPlayer) -> Unit {

    override fun invoke(player: ExoPlayer) {
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.play()
    }
}
