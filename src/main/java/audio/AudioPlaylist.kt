package audio

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.player.GamePlayer

/**
 * A command for GamePlayer.withPlayer: plays [urls] in order from the first and keeps them as the
 * player's current playlist, so the same list is not handed over twice.
 */
class AudioPlaylist(private val urls: List<String>) : (ExoPlayer) -> Unit {

    override fun invoke(player: ExoPlayer) {
        GamePlayer.pendingState = urls
        player.setMediaItems(urls.map { MediaItem.fromUri(it) })
        player.prepare()
        player.play()
    }
}
