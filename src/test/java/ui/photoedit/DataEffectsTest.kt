/*
 * Checks DataEffects and a navigation extension: runDataEffect calls its step only for a
 * successful Data and shows errors in DataEffects' snackbar, and the back helpers
 * popBackStackSafely and navigateUpIfNotShown behave differently when called twice in a row. The
 * snackbar host state lives on DataEffects itself, so it is shared by everything that uses it.
 */
package ui.photoedit

import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation.popBackStackSafely
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DataError
import cz.ixderen.arthur.data.model.local.LoadingState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataEffectsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun runsTheStepOnSuccessOnlyAndShowsTheErrorInTheSnackbar() {
        // Held in Compose state, so each new value recomposes and runs the effect again.
        val data = mutableStateOf<Data<String>>(Data.empty())
        val received = mutableListOf<String>()
        compose.setContent { DataEffects.runDataEffect(data.value, { received += it }, showError = true) }

        data.value = Data(null, null, LoadingState.Loading())
        compose.waitForIdle()
        // A loading Data carries no value, and the step is not called.
        assertEquals(emptyList<String>(), received)

        data.value = Data("saved")
        compose.waitForIdle()
        assertEquals(listOf("saved"), received)

        // An error calls no step; its message becomes the snackbar text.
        data.value = Data(null, DataError("Error", "No connection"))
        compose.waitForIdle()
        assertEquals("No connection", DataEffects.snackbarHostState.currentSnackbarData?.visuals?.message)
        assertEquals(listOf("saved"), received)
    }

    @Test
    fun safeBackCallsWhileTheScreenLeavesGoOneScreenBackAndNavigateUpGoesUpEachTime() {
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, "a") {
                composable("a") { Text("A") }
                composable("b") { Text("B") }
                composable("c") { Text("C") }
            }
        }
        compose.runOnIdle { nav.navigate("b") }
        compose.runOnIdle { nav.navigate("c") }
        compose.runOnIdle {
            // Both calls run in one idle block: the second finds c already leaving and pops
            // nothing more.
            nav.popBackStackSafely()
            nav.popBackStackSafely()
        }
        // From a, b, c only c was popped.
        compose.runOnIdle { assertEquals("b", nav.currentDestination?.route) }
        // navigateUpIfNotShown goes up again from the screen that the first call revealed.
        compose.runOnIdle { nav.navigate("c") }
        compose.runOnIdle {
            DataEffects.navigateUpIfNotShown(nav)
            DataEffects.navigateUpIfNotShown(nav)
        }
        compose.runOnIdle { assertEquals("a", nav.currentDestination?.route) }
    }
}
