/*
 * Opens SurveyActivity with the sample survey's id, with no id and with id 0. Only the first stays
 * open and lists the survey through a SurveyAdapter; a missing extra and a zero id both close the
 * screen.
 */
package cz.ixderen.argame.ui.content.survey

import android.content.Intent
import app.binding.SurveyBindingBase
import app.game.GamePlay
import app.survey.SurveyAdapter
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.gameserver.GameServer

/** G7: the survey screen shows the survey it is given and closes without one. */
@RunWith(RobolectricTestRunner::class)
class SurveyActivityTest {
    private val play = GamePlay()

    @After
    fun stopServer() = play.close()

    /**
     * The "id" extra is put only when id isn't null, so open(null) sends no extra at all, unlike
     * open(0).
     */
    private fun open(id: Int?) = Robolectric.buildActivity(
        SurveyActivity::class.java,
        Intent(play.app, SurveyActivity::class.java).apply { if (id != null) putExtra("id", id) }
    ).setup().get()

    @Test
    fun aSurveyIsListedAndNoSurveyClosesTheScreen() {
        val shown = open(GameServer.SAMPLE_SURVEY_ID)
        assertFalse(shown.isFinishing)
        assertTrue((shown.binding as SurveyBindingBase).recyclerView.adapter is SurveyAdapter)

        assertTrue(open(null).isFinishing)
        assertTrue(open(0).isFinishing)
    }
}
