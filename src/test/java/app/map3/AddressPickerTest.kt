/*
 * Exercises the address picker, SearchRoute with SearchViewModel, over a NavHost that puts a
 * "form" page behind it, with predictions served by a local PlacesServer. picker() points the
 * places client at that server, builds the view model on the app's repositories, composes the host
 * and navigates to "pick", so leaving the picker lands on "form". The tests type or click, then
 * read the result from the selection-holder repository that the picker writes for the forms.
 * until() pumps the main looper and composition while it polls, because network results arrive
 * asynchronously.
 */
package app.map3

import androidx.compose.material3.Text
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.cache.AppData
import app.map.helpers.until
import app.map.helpers.viewModel
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.PredictionDetailResponse
import network.BaseApi
import network.ContentBinding2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.places.PlacesServer

/** The address picker: predictions of what is typed, a picked one's position and address, the user's own location, the map. */
@RunWith(RobolectricTestRunner::class)
class AddressPickerTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Both addresses match "karlov". Only this one is given coordinates on the server, so the
     * other one's detail comes back NOT_FOUND.
     */
    private val karlovo = "Karlovo náměstí, Praha, Czechia"
    private val karlova = "Karlova, Praha, Czechia"

    /** The address picker for [type] over a form, with the Maps web client pointed at [places]. */
    private fun picker(app: AppData, places: PlacesServer, type: String?): Pair<SearchViewModel, NavHostController> {
        // BaseApi reads API_URL when it builds its service, so the URL is swapped to the places
        // server only while that one client is built.
        val apiUrl = app.prefs.persistentPrefs.getString("API_URL", null)
        app.prefs.persistentPrefs.edit().putString("API_URL", places.url).commit()
        // An anonymous BaseApi bound to ContentBinding2 builds a client on places.url. Only its
        // service is kept, placed into the core repository's placesApi.
        app.repositories.coreRepo.placesApi.service = object : BaseApi<ContentBinding2>(app.prefs) {
            override fun getServiceClass() = ContentBinding2::class
        }.service
        // The original URL goes back before anything else builds a client, so other APIs keep
        // talking to the app's backend.
        app.prefs.persistentPrefs.edit().putString("API_URL", apiUrl).commit()
        val viewModel = app.viewModel(::SearchViewModel)
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, "form") {
                composable("form") { Text("form") }
                composable("pick") { SearchRoute(nav, viewModel, type, false) }
                // The destination that "Choose on the map" opens. It echoes the type argument,
                // which shows as "null" when the picker has no type.
                composable("main/pick/location?type={type}") { Text("map for ${it.arguments?.getString("type")}") }
            }
        }
        // Navigating after setContent leaves "form" on the back stack, so a finished pick returns
        // to it.
        compose.runOnUiThread { nav.navigate("pick") }
        return viewModel to nav
    }

    /**
     * onAllNodes yields an empty list for no match, where onNodeWithText would fail, so this can
     * be polled.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun typedAddressIsCompletedAndThePickedOneGivesTheDraftItsPositionAndAddress() =
        PlacesServer().add(karlovo, 50.0755, 14.4188).add(karlova).start().use { places ->
            AppData().use { app ->
                val (viewModel) = picker(app, places, "place")
                // Typing searches once typing pauses (a frame, then 600 ms).
                compose.onNode(hasSetTextAction()).performTextInput("karlov")
                // The search waits for a pause in typing, a frame and then 600 ms; advancing the
                // test clock by 700 ms covers both.
                compose.mainClock.advanceTimeBy(700)
                compose.until { shown(karlovo) && shown(karlova) }

                // A place whose position isn't known leaves the draft as it was, and the picker open.
                compose.onNodeWithText(karlova).performClick()
                // Waits until the view model holds the detail response for the clicked prediction
                // with status NOT_FOUND.
                compose.until { (viewModel.locationResults.value.value as PredictionDetailResponse?)?.status == "NOT_FOUND" }
                assertNull(app.repositories.selectionHolderRepo.placeState.value.location)
                assertTrue(shown(karlovo))

                compose.onNodeWithText(karlovo).performClick()
                // A prediction with a known position closes the picker and returns to the form.
                compose.until { shown("form") }
                val draft = app.repositories.selectionHolderRepo.placeState.value
                assertEquals(listOf(50.0755, 14.4188), listOf(draft.location!!.latitude, draft.location!!.longitude))
                assertTrue(draft.location!!.isFromUser)
                assertEquals(karlovo, draft.locationAddress)
            }
        }

    @Test
    fun withNothingTypedTheUsersOwnLocationOrTheMapIsOffered() = PlacesServer().start().use { places ->
        AppData().use { app ->
            val here = Location.Success(50.1, 14.5, 230.0, "gps", false)
            // Seeding the global location is what makes the picker offer "Use my current
            // location".
            app.repositories.locationRepo.globalLocation.value = here
            // With a null type the choice goes to the lists' location state rather than the place
            // draft.
            val (_, nav) = picker(app, places, null)
            compose.until { shown("Use my current location") }
            compose.onNodeWithText("Use my current location").performClick()
            compose.until { shown("form") }
            val lists = app.repositories.selectionHolderRepo.listLocationState.value
            // The same Location object that was seeded is stored, with isMyLocation set.
            assertEquals(here, lists.location)
            assertTrue(lists.isMyLocation)

            // Opens the picker again to reach the map option.
            compose.runOnUiThread { nav.navigate("pick") }
            compose.onNodeWithText("Choose on the map").performClick()
            compose.until { shown("map for null") }
        }
    }
}
