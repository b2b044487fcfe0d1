package cz.ixderen.argame.ui.content.ar

import android.content.Intent
import android.location.Location
import android.os.SystemClock
import android.view.MotionEvent
import app.binding.ArFindPinBinding
import app.game.GamePlay
import cz.ixderen.argame.data.model.QuestOutput
import cz.ixderen.argame.sampleGame
import cz.ixderen.argame.ui.content.ar.find.FindPinActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.gameserver.GameServer

/** G5: the find-pin screen shows the panel's downloaded pins; a tapped pin is sent and answers the panel. */
@RunWith(RobolectricTestRunner::class)
class FindPinActivityTest {
    private val play = GamePlay()

    @After
    fun stopServer() = play.close()

    @Test
    fun aTappedPinIsSentAndAnswersThePanel() {
        val panel = sampleGame(play.repo).gamePanels.first { it.kind == "room_searching" }
        // The pins are downloaded as the game's loading does it.
        var downloaded = false
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.IO) {
            play.repo.downloadInternalPinsFromPanels(GameServer.SAMPLE_GAME_ID, play.app, arrayListOf(panel))
            downloaded = true
        }
        play.awaitOnMain { downloaded }
        val activity = Robolectric.buildActivity(
            FindPinActivity::class.java, Intent(play.app, FindPinActivity::class.java).putExtra("GAME_PANEL", panel)
        ).setup().visible().get()
        val overlay = (activity.binding as ArFindPinBinding).overlayView
        overlay.layout(0, 0, 400, 800)

        // A projection that puts every pin in front of the camera at the screen's centre.
        val centre = FloatArray(16).apply { this[14] = -1f; this[15] = 1f }
        overlay.updateProjection(centre, Location("gps").apply { latitude = 50.088; longitude = 14.42; altitude = 245.0 }, 0f)
        val time = SystemClock.uptimeMillis()
        overlay.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 200f, 400f, 0))
        play.awaitOnMain { activity.isFinishing }

        val posted = play.server.activities.single()
        assertEquals(listOf(panel.id, "room_searching"), listOf(posted.panelId, posted.kind))
        // The pin drawn last, 202, lies on top and takes the tap.
        assertEquals(202, posted.json["game_panel_pin_id"].asInt)
        val output = shadowOf(activity).resultIntent.getParcelableExtra<QuestOutput>("quest_output")!!
        assertTrue(output.isAchieved)
        assertTrue(panel.id in activity.state.savedState!!.successfulPanels)
    }
}
