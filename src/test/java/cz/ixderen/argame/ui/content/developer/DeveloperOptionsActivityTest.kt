package cz.ixderen.argame.ui.content.developer

import android.view.View
import app.game.GamePlay
import cz.ixderen.argame.data.model.DeveloperConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** G9: the developer options show the game's options and offer the survey only when it has one. */
@RunWith(RobolectricTestRunner::class)
class DeveloperOptionsActivityTest {
    private val play = GamePlay()

    @After
    fun stopServer() = play.close()

    private fun open() = Robolectric.buildActivity(DeveloperOptionsActivity::class.java).setup().get()

    @Test
    fun theSwitchesShowTheOptionsAndTheSurveyButtonNeedsASurvey() {
        assertEquals(View.GONE, open().binding().testButton.visibility)

        play.local.edit().putInt("survey_id", 3).apply()
        val options = open()
        assertEquals(View.VISIBLE, options.binding().testButton.visibility)

        // Only "ignore distance on map" and "show location on map" are on.
        options.bindConfig(DeveloperConfig(false, true, false, false, false, true, false, false))
        with(options.binding()) {
            assertEquals(
                listOf(false, true, false, false, false, false, false, true),
                listOf(surveySwitch, adsSwitch, analyticsSwitch, soundSwitch, vibrationSwitch, arSwitch, debugSwitch, endScreenSwitch)
                    .map { it.isChecked }
            )
        }
    }
}
