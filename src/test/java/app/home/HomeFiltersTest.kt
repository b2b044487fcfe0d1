package app.home

import android.app.Application
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.cache.AppData
import cz.ixderen.arthur.data.model.local.HomeFilters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import screens.ScreenComposables

/** The home filters (M5): edited on their screen, saved to the settings store, loaded by the next view model, reset. */
@RunWith(RobolectricTestRunner::class)
class HomeFiltersTest {
    // The screen's scope resumes on the main thread, as the app's does, so its save may go back.
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createComposeRule(Dispatchers.Main)

    private val app = AppData()

    @After
    fun close() = app.close()

    private fun homeViewModel() = HomeViewModel(app.context as Application, app.repositories)

    /** Runs the main looper, where the view models collect the settings store, until [done] holds. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
    }

    @Test
    fun filtersAreSavedLoadedIntoTheNextViewModelAndReset() {
        val viewModel = homeViewModel()
        // A category chosen on a home tab is stored already; the screen keeps it.
        runBlocking { viewModel.applyHomeFilters(HomeFilters(placesCategoryId = 4)) }
        until { viewModel.filtersState.value.placesCategoryId == 4 }
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, "main/home") {
                composable("main/home") {}
                composable("main/home/filters") { ScreenComposables.homeFiltersScreen(nav, viewModel) }
            }
        }
        compose.runOnIdle { nav.navigate("main/home/filters") }
        compose.onNode(hasSetTextAction()).performTextInput("15")
        compose.onNodeWithText("Hard").performClick()
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("Save").performClick()

        // The save goes back once it is stored.
        until { nav.currentDestination?.route == "main/home" }
        val saved = HomeFilters(placeRadius = 15, actionFilter = 1, trackDifficultly = 3, placesCategoryId = 4)
        assertEquals(saved, runBlocking { app.themeSettings.thirdLoader.first() })
        val next = homeViewModel()
        until { next.filtersState.value == saved }

        // Reset, the label of the top bar, stores the defaults (no filter at all).
        compose.runOnIdle { nav.navigate("main/home/filters") }
        compose.onNode(isToggleable()).assertIsOn()
        compose.onNodeWithText("Reset").performClick()
        until { viewModel.filtersState.value == HomeFilters() && next.filtersState.value == HomeFilters() }
        compose.onNode(hasSetTextAction()).assertTextEquals("Radius (km)", "")
    }
}
