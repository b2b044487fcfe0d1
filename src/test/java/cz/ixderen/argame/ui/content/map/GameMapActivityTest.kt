/*
 * Checks GameMapActivity against the sample game saved as config. The first test compares the
 * panels whose isOnMap holds with the point annotations the map creates. The second shows a sheet
 * with two buttons and then a plain message on the same alert sheet, and checks that the second
 * button is hidden again.
 */
package cz.ixderen.argame.ui.content.map

import android.content.Intent
import android.os.Looper
import android.view.View
import app.binding.AlertSheetBinding
import app.game.GamePlay
import cz.ixderen.argame.sampleGame
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.gameserver.GameServer

/** G3: the game map marks each of the game's panels that stand on the map, where it stands. */
@RunWith(RobolectricTestRunner::class)
class GameMapActivityTest {
    private val play = GamePlay()

    @After
    fun stopServer() = play.close()

    @Test
    fun theGamesPanelsAreMarkedOnTheMap() {
        val game = sampleGame(play.repo)
        play.repo.gameFilesHelper.saveConfig(GameServer.SAMPLE_GAME_ID, game)
        val activity = Robolectric.buildActivity(GameMapActivity::class.java, Intent(play.app, GameMapActivity::class.java)).setup().get()
        // the markers follow the map's first layout pass
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Points are compared as [longitude, latitude] sets, so order and repeated spots don't
        // count.
        val onMap = game.gamePanels.filter { it.isOnMap() }.map { listOf(it.lng, it.lat) }.toSet()
        val marked = activity.pointAnnotationManager.annotations.map { listOf(it.point.longitude(), it.point.latitude()) }.toSet()
        // Without this count, two empty sets would pass the equality below.
        assertEquals(9, onMap.size)
        assertEquals(onMap, marked)
    }

    @Test
    fun aMessageAfterASheetWithTwoButtonsShowsOnlyItsOwnButton() {
        play.repo.gameFilesHelper.saveConfig(GameServer.SAMPLE_GAME_ID, sampleGame(play.repo))
        val activity = Robolectric.buildActivity(GameMapActivity::class.java, Intent(play.app, GameMapActivity::class.java)).setup().get()
        val sheet = activity.binding().alertSheet
        // Two button labels are given, so the second button has been set up before the message
        // comes.
        sheet.showSheet(null, "Won", "The game is over", "Leave", "Sign victory", null, { activity.onFinishGame() })
        sheet.showMessage("Locked")
        // The message must hide the second button the earlier sheet left.
        assertEquals(View.GONE, (sheet.getViews() as AlertSheetBinding).secondButton.visibility)
    }
}
