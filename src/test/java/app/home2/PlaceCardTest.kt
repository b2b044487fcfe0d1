/*
 * Drives one place card end to end: a backend item and a matching Place share the id 700, the card
 * is composed through the view model, and the visit button is tapped first while signed out and
 * then after signing up. A bare navigation controller with only the home and login routes records
 * where the sign-in prompt leads. The final check reads the place back through the core API, so it
 * proves the visit reached the backend and not only the screen.
 */
package app.home2

import android.app.Application
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.cache.AppData
import app.feed.HomeTabViewModel
import com.google.gson.JsonObject
import cz.ixderen.arthur.data.model.Place
import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.local.ListItemMetadata
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend

/** A place card of the home list: a visitor is asked to sign in, a signed-in user's visit is recorded and shown. */
@RunWith(RobolectricTestRunner::class)
class PlaceCardTest {
    @get:Rule
    val compose = createComposeRule()
    private val app = AppData()

    @After
    fun close() = app.close()

    @Test
    fun visitNeedsASessionThenMarksThePlaceVisited() {
        val fields = JsonObject().apply { addProperty("nazev", "Castle"); addProperty("lat", 50.0); addProperty("lng", 14.0); addProperty("privacy", 0) }
        // The backend item must carry the same id as the Place below, since the visit is sent for
        // that id and the later query must find the same record.
        app.server!!.backend.items[700] = Backend.Item(700, "place", 0, "2026-01-01T10:00:00", fields)
        val place = ListItemContainer.PlaceItem(ListItemMetadata(), Place("1 km", 700, null, 50.0, 14.0, null, "Castle", "place", false, 0, 1000.0, null, null, null))
        val nav = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            // Both destinations are empty; only the route name is checked.
            graph = createGraph(startDestination = "home") { composable("home") {}; composable("login") {} }
        }
        val repos = app.repositories
        val vm = HomeTabViewModel(app.context as Application, repos, "place", HomePlacesFlowSource(app.cacheRepo, repos.locationRepo, app.coreApi, app.context))
        // The renderer yields a row function, called here with index 0 and the single place.
        compose.setContent { placeItemRenderer(vm, nav)(0, place) }

        compose.onNodeWithText("Castle").assertExists()
        compose.onNodeWithContentDescription("Mark visited").performClick()
        // Signed out, tapping the visit button shows a sign-in prompt instead of recording
        // anything, and the prompt's button must lead to the login route.
        compose.onNodeWithText("Sign in").performClick()
        assertEquals("login", nav.currentDestination!!.route)

        runBlocking { app.signUp("ann@example.org") }
        compose.onNodeWithContentDescription("Mark visited").performClick()
        // The visit goes through the backend asynchronously, so the test waits up to 20 seconds
        // for the button to switch to its visited description.
        compose.waitUntil(20_000) { compose.onAllNodes(hasContentDescription("Visited")).fetchSemanticsNodes().isNotEmpty() }
        val listed = runBlocking { app.coreApi.getService().getPlaces(50.0, 14.0, 1, 20, null, null, "", null, null).body()!!.results!! }
        // single() also fails if the query near 50, 14 returns anything besides the seeded place.
        assertTrue(listed.single().place!!.isVisited)
    }
}
