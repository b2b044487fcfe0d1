/*
 * Saves the sample game under the sample id, builds DescriptionViewModel2 through play.wire, and
 * checks the intro pages against the game's main panel. getPanelActivityClass maps the main panel
 * to the map activity and the same panel with isMain false to the description activity. The
 * GamePlay fixture is closed after each test.
 */
package app.quest

import app.game.GamePlay
import cz.ixderen.argame.data.DeveloperConfigRepo
import cz.ixderen.argame.sampleGame
import cz.ixderen.argame.ui.content.description.DescriptionActivity
import cz.ixderen.argame.ui.content.map.GameMapActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.gameserver.GameServer

/** G2: the intro's pages come from the stored game's main description panel. */
@RunWith(RobolectricTestRunner::class)
class DescriptionViewModel2Test {
    private val play = GamePlay()

    @After
    fun stopServer() = play.close()

    @Test
    fun theIntroPagesAreTheMainPanelsTextsAndLeadToTheMap() {
        val game = sampleGame(play.repo)
        play.repo.gameFilesHelper.saveConfig(GameServer.SAMPLE_GAME_ID, game)
        val viewModel = play.wire(DescriptionViewModel2(play.app, DeveloperConfigRepo(play.app)))

        assertEquals(
            listOf("The walk starts at the Old Town Square.", "Answer the questions on the way.", "Look for the hidden signs."),
            viewModel.descriptionList.value.map { it!!.text }
        )
        // main.copy(isMain = false) changes only that flag, so the two checks below differ by it
        // alone.
        val main = game.gamePanels.first { it.isMain == true }
        assertEquals(GameMapActivity::class.java, viewModel.getPanelActivityClass(main))
        assertEquals(DescriptionActivity::class.java, viewModel.getPanelActivityClass(main.copy(isMain = false)))
    }
}
