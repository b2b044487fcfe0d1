/*
 * Keeps GamePlayer in step with the player's events. It records whether audio is playing, takes
 * audio focus when playback starts, and gives focus up when playback stops or reaches state 4.
 */
package app.player

import androidx.media3.common.Player
import android.media.AudioManager
import android.os.Build

class PlayerListener : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        GamePlayer.isPlaying = isPlaying
        if (isPlaying) {
            if (Build.VERSION.SDK_INT >= 26) {
                val am = GamePlayer.audioManager
                if (am != null) {
                    val focus = GamePlayer.focusRequest
                    // Relies on withPlayer having built focusRequest.
                    am.requestAudioFocus(focus!!)
                }
            } else {
                // The pre-26 path requests transient focus on the voice call stream.
                GamePlayer.audioManager?.requestAudioFocus(
                    null,
                    AudioManager.STREAM_VOICE_CALL,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                )
            }
        } else {
            GamePlayer.abandonAudioFocus()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == 4) {
            GamePlayer.pendingState = emptyList<Any>()
            GamePlayer.abandonAudioFocus()
        }
    }
}
