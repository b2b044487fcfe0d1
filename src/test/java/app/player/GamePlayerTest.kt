package app.player

import android.content.Context
import android.media.AudioManager
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GamePlayerTest {

    // GamePlayer is process-wide, so the whole job runs in one test
    @Test
    fun playingTakesTransientFocusAndMutingStopsAndGivesItBack() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val audioManager = context.getSystemService(AudioManager::class.java)
        GamePlayer.withPlayer(context) {}
        assertNotNull(GamePlayer.sessionHolder)
        GamePlayer.listener.onIsPlayingChanged(true)
        val request = shadowOf(audioManager).lastAudioFocusRequest
        assertSame(GamePlayer.focusRequest, request.audioFocusRequest)
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, request.durationHint)

        // the end of the narration gives the focus back
        GamePlayer.listener.onPlaybackStateChanged(Player.STATE_ENDED)
        assertSame(GamePlayer.focusRequest, shadowOf(audioManager).lastAbandonedAudioFocusRequest)

        // turning the narration off runs the teardown: playback stops and the session goes
        GamePlayer.withPlayer(context, PlayerAction.STOP)
        assertEquals(Player.STATE_IDLE, GamePlayer.player!!.playbackState)
        assertNull(GamePlayer.sessionHolder)
    }
}
