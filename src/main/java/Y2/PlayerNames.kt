package Y2

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

// Maps the compiled build's shrunk media3-exoplayer names (ExoPlayerImpl's members) onto ExoPlayer's public API.

/** The player (ExoPlayerImpl, which the app's ExoPlayer is). */
typealias C_2 = ExoPlayer

/** setRepeatMode. */
fun C_2.Q(repeatMode: Int) = setRepeatMode(repeatMode)

/** ExoPlayerImpl's own application-thread check; the public setters below make it themselves. */
fun C_2.a0() = Unit

/** ExoPlayerImpl's private createMediaSources: the public setMediaItems below creates them from the items. */
fun C_2.o(mediaItems: List<MediaItem>): List<MediaItem> = mediaItems

/** setMediaSources of the items' sources: setMediaItems. */
fun C_2.O(mediaItems: List<MediaItem>, resetPosition: Boolean) = setMediaItems(mediaItems, resetPosition)

/** setVolume. */
fun C_2.T(volume: Float) = setVolume(volume)

/** ExoPlayerImpl's listener set (its field l), to which a listener is added. */
val C_2.l: Listeners get() = Listeners(this)

/** The player's listeners: [a] is addListener. */
class Listeners(private val player: ExoPlayer) {
    fun a(listener: Player.Listener) = player.addListener(listener)
}

/** prepare. */
fun C_2.J() = prepare()

/** play. */
fun C_2.h() = play()
