/*
 * Hosts DebugScreensContent at "settings" in a NavHost whose start is "home". The screen number
 * comes from a mutableIntState, so changing it recomposes the content in place. The test checks
 * the titles of screens 1 and 3, checks that screen 1 has no back icon, and checks that both the
 * back icon and screen 7's edit-profile button pop back to home.
 */
package app.settings.nav

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A screen's top bar shows the screen's title and goes back; the edit-profile button goes back too. */
@RunWith(RobolectricTestRunner::class)
class DebugScreensContentTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun topBarsShowTheirTitleAndGoBack() {
        val screen = mutableIntStateOf(1)
        // The controller is created inside setContent, so lateinit lets the test use it after
        // composition.
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, "home") {
                composable("home") {}
                composable("settings") { DebugScreensContent(screen.intValue, nav) }
            }
        }
        // runOnIdle runs navigate after the first composition has assigned nav.
        compose.runOnIdle { nav.navigate("settings") }
        compose.waitForIdle()
        compose.onNodeWithText("Settings").assertExists()
        // The settings bar (1) is shown without its back icon.
        compose.onNodeWithContentDescription("Back").assertDoesNotExist()
        // Changing the state recomposes the same destination; the next node lookup waits for idle
        // first.
        screen.intValue = 3
        compose.onNodeWithText("Language").assertExists()
        compose.onNodeWithContentDescription("Back").performClick()
        assertEquals("home", nav.currentDestination!!.route)

        // The back click left the stack at home, so settings is opened again before switching to
        // screen 7.
        compose.runOnIdle { nav.navigate("settings") }
        screen.intValue = 7
        compose.onNodeWithText("Edit profile").performClick()
        assertEquals("home", nav.currentDestination!!.route)
    }
}
