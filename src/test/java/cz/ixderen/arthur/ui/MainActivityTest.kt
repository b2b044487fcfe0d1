package cz.ixderen.arthur.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** M1: the launcher shows the main screen and switches its tabs; without a session creation and the profile ask to log in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShellTestApplication::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun start(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)

    @Test
    fun startsOnTheHomeTabAndSwitchesToTheMap() {
        start().use {
            compose.onNodeWithText("Home").assertExists()
            compose.onNodeWithContentDescription("My location").assertDoesNotExist()
            compose.onNodeWithText("Map").performClick()
            compose.onNodeWithContentDescription("My location").assertExists()
        }
    }

    @Test
    fun withoutASessionTheProfileTabAsksToLogIn() {
        start().use {
            compose.onNodeWithText("Profile").performClick()
            compose.onNodeWithText("Not now").assertExists().performClick()
            compose.onNodeWithText("Not now").assertDoesNotExist()
        }
    }
}
