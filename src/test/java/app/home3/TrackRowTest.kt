/*
 * Repeats the place card check for a track row: a backend item and a Track share the id 500, the
 * row is composed through TrackRowClickListener backed by a HomeFeedFactory, and its visit button
 * is tapped signed out and then signed in. The navigation controller knows only the home and login
 * routes, so the route assertion shows the sign-in prompt leads to login. Success is judged only
 * by the row's "Visited" description, without reading the track back from the backend.
 */
package app.home3

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.cache.AppData
import com.google.gson.JsonObject
import cz.ixderen.arthur.data.model.Track
import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.local.ListItemMetadata
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend

/** A track row of the home list: a visitor is asked to sign in, a signed-in user's visit is recorded and shown. */
@RunWith(RobolectricTestRunner::class)
class TrackRowTest {
    @get:Rule
    val compose = createComposeRule()
    private val app = AppData()

    @After
    fun close() = app.close()

    @Test
    fun visitNeedsASessionThenMarksTheTrackVisited() {
        val fields = JsonObject().apply { addProperty("nazev", "Ridge"); addProperty("lat", 50.0); addProperty("lng", 14.0); addProperty("privacy", 0) }
        // The id must match the Track passed to the row, since the visit is sent for that id.
        app.server!!.backend.items[500] = Backend.Item(500, "track", 0, "2026-01-01T10:00:00", fields)
        val track = ListItemContainer.TrackItem(ListItemMetadata(), Track("2 km", 500, "", 50.0, 14.0, "Ridge", null, "track", false, 0))
        val nav = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "home") { composable("home") {}; composable("login") {} }
        }
        val repos = app.repositories
        val vm = TrackRowClickListener(app.context as Application, repos, "track", HomeFeedFactory(app.cacheRepo, repos.locationRepo, app.coreApi, repos.coreRepo, app.context))
        // TrackRowRenderer takes the controller first and the listener second, unlike the place
        // renderer; the returned row function is called with index 0.
        compose.setContent { TrackRowRenderer(nav, vm)(0, track) }

        compose.onNodeWithText("Ridge").assertExists()
        compose.onNodeWithContentDescription("Visit").performClick()
        compose.onNodeWithText("Sign in").performClick()
        assertEquals("login", nav.currentDestination!!.route)

        // The second tap can only record the visit if the signed-up user's session is in place;
        // the wait below allows 20 seconds for the backend round trip.
        runBlocking { app.signUp("ann@example.org") }
        compose.onNodeWithContentDescription("Visit").performClick()
        compose.waitUntil(20_000) { compose.onAllNodes(androidx.compose.ui.test.hasContentDescription("Visited")).fetchSemanticsNodes().isNotEmpty() }
    }
}
