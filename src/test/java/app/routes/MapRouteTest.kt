/*
 * Drives the main map route inside a NavHost with one destination and checks the clusters that a
 * MapViewModel built from AppData publishes. Five items are seeded around a GPS fix. The test
 * waits for the first load, then swipes the map and clicks category chips, polling
 * viewModel.clusters after each step. Names are read from the response points: a point without a
 * name becomes "<count> together", and the list is sorted so the response's order does not matter.
 */
package app.routes

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.cache.AppData
import app.map.helpers.seed
import app.map.helpers.until
import app.map.helpers.viewModel
import app.map4.MapViewModel
import app.state.rememberSystemBarController
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.MapClustersResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main map tab: the clusters around the user, loaded again as the map moves and as a category is picked. */
@RunWith(RobolectricTestRunner::class)
class MapRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun clustersOfWhatTheMapShowsLoadAsItMovesAndInThePickedCategory() = AppData().use { app ->
        runBlocking { app.signUp("ann@example.org") }
        // Items 901 and 902 share one coordinate. The first assertion expects them merged into a
        // single cluster of 2, shown as "2 together".
        app.seed(901, "place", "Castle", 50.081, 14.421, 1)
        app.seed(902, "place", "Gate", 50.081, 14.421, 2)
        app.seed(903, "event_action", "Jazz night", 50.075, 14.43, 4)
        app.seed(904, "place", "East field", 50.08, 14.48, 1)
        app.seed(905, "place", "Ski slope", 50.07, 14.475, 3)
        // The fix at 50.08, 14.42 sets the first view. East field (14.48) and Ski slope (14.475)
        // lie outside it, because the first expected list holds only the cluster and the event.
        app.repositories.locationRepo.globalLocation.value = Location.Success(50.08, 14.42, 0.0, "gps", false)
        val viewModel = app.viewModel(::MapViewModel)
        compose.setContent {
            val nav = rememberNavController()
            val bars = rememberSystemBarController()
            NavHost(nav, "main/map") { composable("main/map") { RouteScreens.MapRoute(nav, viewModel, bars) } }
        }
        // This is null until the first load has produced a MapClustersResponse, which is why the
        // first wait checks for non-null.
        fun shown() = viewModel.clusters.value.value as MapClustersResponse?
        fun names() = shown()?.points?.map { it.name ?: "${it.count} together" }?.sorted()

        compose.until { shown() != null }
        // The expected list is the merged 901/902 pair plus the event 903; 904 and 905 are not yet
        // in view.
        assertEquals(listOf("2 together", "Jazz night"), names())

        // Dragged east, the map asks for what it shows there.
        compose.onRoot().performTouchInput { swipeLeft() }
        // The check uses contains, so other clusters may also be shown after the swipe.
        compose.until { names()?.contains("East field") == true }

        // A picked category narrows the clusters to it; picking it again shows all.
        compose.onNodeWithText("Culture").performClick()
        // None of the points in view is in Culture, so the filtered response reports a count of 0.
        compose.until { shown()?.count == 0 }
        compose.onNodeWithText("Nature").performClick()
        // After the swipe, Nature narrows the view to East field alone.
        compose.until { names() == listOf("East field") }
        compose.onNodeWithText("Nature").performClick()
        // The second click on the same chip clears the filter: the view is now east, so both East
        // field and Ski slope show.
        compose.until { names() == listOf("East field", "Ski slope") }
    }
}
