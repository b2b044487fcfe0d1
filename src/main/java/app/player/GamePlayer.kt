/*
 * Holds one app-wide ExoPlayer, its audio focus state and its media notification state in shared
 * mutable fields. withPlayer creates each piece on first use, then hands the player to an action.
 * PlayerAction, PauseAction and PlayerListener read and reset these same fields. Audio focus is
 * handled by this code and by PlayerListener, not by the player.
 */
package app.player

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.DefaultMediaDescriptionAdapter
import androidx.media3.ui.PlayerNotificationManager
import app.common.util.AppUtils
import app.ui.compose.PlayUrlAction
import cz.ixderen.argame.service.ArGameService

object GamePlayer {
    var player: ExoPlayer? = null
    var audioManager: AudioManager? = null
    var sessionHolder: PlayerNotificationManager? = null
    var focusRequest: AudioFocusRequest? = null
    /**
     * Set by PlayerListener; PlayerAction reads it so a replay does not call play on a player that
     * is already playing.
     */
    var isPlaying: Boolean = false
    val listener = PlayerListener()
    /**
     * Reset to an empty list when playback stops or reaches state 4.
     */
    var pendingState: Any = emptyList<Any>()

    /**
     * On API 26+ this needs focusRequest to be set, and withPlayer sets it before the first action
     * runs.
     */
    fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= 26) {
            val am = audioManager
            if (am != null) {
                val focus = focusRequest
                am.abandonAudioFocusRequest(focus!!)
            }
        } else {
            audioManager?.abandonAudioFocus(null)
        }
    }

    fun withPlayer(context: Context, action: (ExoPlayer) -> Unit) {
        if (player == null) {
            val builder = ExoPlayer.Builder(context)
            val attributes = AudioAttributes.Builder().setContentType(2).setUsage(16).build()
            // false stops the player from managing audio focus itself; the listener requests and
            // abandons focus instead.
            builder.setAudioAttributes(attributes, false)
            builder.setHandleAudioBecomingNoisy(true)
            player = builder.build()
        }
        player?.volume = 1.0f
        player?.addListener(listener)

        if (audioManager == null) {
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        if (Build.VERSION.SDK_INT >= 26 && focusRequest == null) {
            val focus = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).build()
            focusRequest = focus
        }
        // STOP clears this field, so the next call builds and attaches a fresh notification
        // manager.
        if (sessionHolder == null) {
            val isRunning = ArGameService.isRunning
            AppUtils.createNotificationChannels(context)
            val bridge = DefaultMediaDescriptionAdapter(null)
            val session = PlayerNotificationManager.Builder(context, 943, "ArthurArGameMediaPlayer").setMediaDescriptionAdapter(bridge).build().also { it.setPlayer(player) }
            sessionHolder = session
        }
        val p = player!!
        action(p)
    }

    fun playUrl(context: Context, url: String) {
        withPlayer(
            context = context,
            action = PlayUrlAction(url, 14)
        )
    }
}
