/*
 * Opens the game's intro screen and checks its pages and its start action. showIntro saves the
 * given game configuration before building the activity, and passes the description panel, or
 * failing that the panel marked as main. The first test counts the sample game's pages and follows
 * the action button to the map. The second blanks the main panel's three texts and checks the
 * toast that refuses the start.
 */
package cz.ixderen.argame.ui.content.description

import android.content.Intent
import app.binding.MainDescriptionBinding
import app.game.GamePlay
import cz.ixderen.argame.R
import cz.ixderen.argame.data.model.response.GameConfigurationData
import cz.ixderen.argame.sampleGame
import cz.ixderen.argame.ui.content.map.GameMapActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.gameserver.GameServer

/** G2: the game's intro shows one page for each text of the main description panel. */
@RunWith(RobolectricTestRunner::class)
class MainDescriptionActivityTest {
    private val play = GamePlay()

    @After
    fun stopServer() = play.close()

    private fun showIntro(game: GameConfigurationData): MainDescriptionActivity {
        // The config is saved first, so the activity reads this game rather than any earlier one.
        play.repo.gameFilesHelper.saveConfig(GameServer.SAMPLE_GAME_ID, game)
        // getDescriptionPanel gives a pair or null; its first part is the panel passed on.
        val panel = game.getDescriptionPanel()?.first ?: game.gamePanels.first { it.isMain == true }
        return Robolectric.buildActivity(
            MainDescriptionActivity::class.java,
            Intent(play.app, MainDescriptionActivity::class.java).putExtra("GAME_PANEL", panel)
        ).setup().get()
    }

    @Test
    fun theIntroPagesLeadOnToTheMap() {
        val activity = showIntro(sampleGame(play.repo))
        val binding = activity.binding() as MainDescriptionBinding
        // The sample game's main panel has three texts, so the pager has three pages.
        assertEquals(3, binding.pager.adapter!!.itemCount)

        binding.actionButton.performClick()
        // The button starts GameMapActivity and finishes the intro.
        assertEquals(GameMapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anIntroWithoutPagesStartsTheGameAndNeedsAFirstPanel() {
        val game = sampleGame(play.repo)
        // Only the main panel is copied without its texts; every other panel stays as it was.
        val withoutPages = game.copy(gamePanels = game.gamePanels.map {
            if (it.isMain == true) it.copy(content1 = null, content2 = null, content3 = null) else it
        })
        showIntro(withoutPages)
        // The sample game marks no panel as the first one, so the start is refused.
        assertEquals(play.app.getString(R.string.vt_err_no_first_point), ShadowToast.getTextOfLatestToast())
    }
}
