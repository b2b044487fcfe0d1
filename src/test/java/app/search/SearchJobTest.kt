/*
 * Fills the backend with three places, an event and a track, sets a location, and drives
 * SearchScreens.drawSearchHost with a NavHostController built by hand. After "mil" is typed, the
 * compose clock is moved past the typing pause so SearchViewModel runs the query. The test reads
 * each section of the SearchResponse, then clicks a place and checks that navigation reached
 * placeRoute with that place's id.
 */
package app.search

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.cache.AppData
import app.place.event
import app.place.place
import app.place.viewModel
import com.google.gson.JsonObject
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.SearchResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend

/** Searching from the search screen finds places, events, tracks and users, and the result sections open them. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * The assertion compares currentDestination.route to this string character for character, so
     * it must match the registered destination exactly.
     */
    private val placeRoute = "main/place?placeId={placeId}&placeName={placeName}&showCreatedSheet={showCreatedSheet}"

    @Test
    fun searchListsWhatMatchesNearestFirstAndOpensIt() {
        AppData().use { app ->
            runBlocking {
                // This user's id owns the track created below; the users section later expects the
                // name this signUp gave.
                val mila = app.signUp("mila@example.org", "Mila")
                app.signUp("ann@example.org")
                val creation = app.creationApi.getService()
                // Castle does not match "mil". With the fix at latitude 50.0, Old Mill (0.01 away)
                // comes before Mill Pond (0.05 away), which gives the nearest-first order checked
                // below.
                for ((name, lat) in listOf("Mill Pond" to 50.05, "Old Mill" to 50.01, "Castle" to 50.0)) {
                    creation.updatePlaceDetail(place(name, lat))
                }
                creation.updateActionDetail(event("Mill fest"))
                // No app call creates tracks: the stand-in holds one from the start.
                app.server!!.backend.items[900] = Backend.Item(900, "track", mila.id, "2024-01-01T00:00", JsonObject().apply {
                    addProperty("nazev", "Mill trail"); addProperty("lat", 50.3); addProperty("lng", 14.0); addProperty("category_id", 7)
                })
            }
            // The location is set before the view model is built.
            app.repositories.locationRepo.globalLocation.value = Location.Success(50.0, 14.0, 0.0, "gps", true)
            val vm = app.viewModel(::SearchViewModel)
            // Adding a ComposeNavigator lets the controller navigate between the composable
            // destinations without a NavHost; each destination's content is empty.
            val nav = NavHostController(RuntimeEnvironment.getApplication()).apply {
                navigatorProvider.addNavigator(ComposeNavigator())
                graph = createGraph(startDestination = "search") {
                    composable("search") {}
                    composable(placeRoute) {}
                    composable("otherProfile/{profileId}") {}
                }
            }
            compose.setContent { SearchScreens.drawSearchHost(nav, vm, Modifier) }
            compose.onNode(hasSetTextAction()).performTextInput("mil")
            // The search starts once typing has paused.
            compose.mainClock.advanceTimeBy(700)
            // Each check idles Robolectric's main looper so the search's posted work can run, with
            // a limit of 20 seconds.
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); vm.searchResults.value.isSuccess() }
            val response = vm.searchResults.value.value as SearchResponse
            assertEquals(listOf("Old Mill", "Mill Pond"), response.places.map { it.place.name })
            assertEquals(listOf("Mill fest"), response.actions.map { it.action.name })
            assertEquals(listOf("Mill trail"), response.tracks.map { it.track.name })
            // The single user found has the full name built from the first name given to signUp.
            assertEquals(listOf("Mila Novak"), response.users.map { it.fullName })

            // The places header carries the count of places, 2.
            compose.onNodeWithText("Places (2)").assertExists()
            compose.onNodeWithText("Old Mill").performClick()
            assertEquals(placeRoute, nav.currentDestination!!.route)
            // The placeId argument is the string form of the id of the first place listed, the
            // nearest one.
            assertEquals(response.places.first().place.id.toString(), nav.currentBackStackEntry!!.arguments!!.getString("placeId"))
        }
    }
}
