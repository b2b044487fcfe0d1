package app.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.cache.AppData
import app.cache.SearchResultsLoader
import app.place.event
import app.place.place
import app.place.placeRepository
import com.google.gson.JsonObject
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Location
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend

/** Searching finds places, events, tracks and users, and the result sections open them. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {
    @get:Rule
    val compose = createComposeRule()

    private val placeRoute = "main/place?placeId={placeId}&placeName={placeName}&showCreatedSheet={showCreatedSheet}"

    @Test
    fun searchListsWhatMatchesNearestFirstAndOpensIt() {
        val response = AppData().use { app ->
            runBlocking {
                val mila = app.signUp("mila@example.org", "Mila")
                app.signUp("ann@example.org")
                val creation = app.creationApi.getService()
                for ((name, lat) in listOf("Mill Pond" to 50.05, "Old Mill" to 50.01, "Castle" to 50.0)) {
                    creation.updatePlaceDetail(place(name, lat))
                }
                creation.updateActionDetail(event("Mill fest"))
                // No app call creates tracks: the stand-in holds one from the start.
                app.server!!.backend.items[900] = Backend.Item(900, "track", mila.id, "2024-01-01T00:00", JsonObject().apply {
                    addProperty("nazev", "Mill trail"); addProperty("lat", 50.3); addProperty("lng", 14.0); addProperty("category_id", 7)
                })
                val repository = app.placeRepository()
                val here = Location.Success(50.0, 14.0, 0.0, "gps", true)
                repository.cachedFlow("search_query_mil", CacheConfig.Runtime, SearchResultsLoader(repository, here, "mil", null)).last().value!!
            }
        }
        assertEquals(listOf("Old Mill", "Mill Pond"), response.places.map { it.place.name })
        assertEquals(listOf("Mill fest"), response.actions.map { it.action.name })
        assertEquals(listOf("Mill trail"), response.tracks.map { it.track.name })
        assertEquals(listOf("Mila Novak"), response.users.map { it.fullName })

        val nav = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "search") {
                composable("search") {}
                composable(placeRoute) {}
                composable("otherProfile/{profileId}") {}
            }
        }
        compose.setContent {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                PlacesSearchSection(response, nav, "mil")()
                ActionsSearchSection(response, nav, "mil")()
                TracksSearchSection(response, nav, "mil")()
                UsersSearchSection(response, nav, "mil")()
            }
        }
        compose.onNodeWithText("Places (2)").assertExists()
        compose.onNodeWithText("Tracks (1)").assertExists()
        compose.onNodeWithText("Old Mill").performClick()
        assertEquals(placeRoute, nav.currentDestination!!.route)
        assertEquals(response.places.first().place.id.toString(), nav.currentBackStackEntry!!.arguments!!.getString("placeId"))
        compose.onNodeWithText("Mila Novak").performScrollTo().performClick()
        assertEquals(response.users.single().id.toString(), nav.currentBackStackEntry!!.arguments!!.getString("profileId"))
    }
}
