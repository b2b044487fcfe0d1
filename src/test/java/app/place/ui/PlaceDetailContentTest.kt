/*
 * Renders a place's detail sections from data put straight into the backend's item map, with no
 * server round trip to create them. The first test loads the place and its events through
 * ActionLambda, then composes DetailScreenContent with the loaded detail and action state inside a
 * Column. It checks the name, address, contact block and event list. The second test composes
 * ActionsContent before anything has loaded and expects the list to fill in once onPlaceSelected
 * finishes.
 */
package app.place.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.compose.rememberNavController
import app.cache.AppData
import app.detail.CommentAction
import app.place.until
import app.place.viewModel
import app.support.DetailScreenScope
import app.ui.compose.ActionLambda
import com.google.gson.JsonParser
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** A place's detail loads from the backend with the events held there, and shows its sections. */
@RunWith(RobolectricTestRunner::class)
class PlaceDetailContentTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun placeDetailShowsNameContactAndEventsAtThePlace() {
        AppData().use { app ->
            runBlocking { app.signUp("ann@example.org") }
            // The backend behind the running test server. Writing to its items map makes objects
            // exist without calling the API.
            val backend = app.server!!.backend
            // Every seeded item gets the same third value and timestamp; only the id, kind and
            // JSON fields differ.
            fun item(id: Int, kind: String, json: String) {
                backend.items[id] = Backend.Item(id, kind, 1, "2026-01-01T10:00:00", JsonParser.parseString(json).asJsonObject)
            }
            item(801, "place", """{"nazev": "Old Mill", "mesto": "Praha", "ulice": "Kampa 1", "lat": 50.08, "lng": 14.41,
                "obsah": "A mill by the river", "tel": "+420123456789", "email": "mill@example.org"}""")
            // About 0.0001 degrees from the place in both directions, so this event counts as held
            // at the place.
            item(802, "event_action", """{"nazev": "Jazz at the mill", "datum_od": "2030-06-01", "lat": 50.0801, "lng": 14.4101}""")
            // More than a degree away in latitude and longitude, so it is left out of the place's
            // events; the heading count is therefore 1.
            item(803, "event_action", """{"nazev": "Far away fair", "datum_od": "2030-06-01", "lat": 49.0, "lng": 16.0}""")

            val vm = app.viewModel { a, r -> PlaceDetailViewModel(a, r) }
            // The screen's load and retry action: the place and the events held at it.
            ActionLambda(vm, 801, 1)()
            until { vm.viewModel.value.isSuccess() && vm.actions.value.isSuccess() }
            val detail = (vm.viewModel.value.value as PlaceDetailResponse).placeDetail

            // A scope whose height callback does nothing, since the test never measures the
            // content.
            val scope = object : DetailScreenScope {
                override fun onContentHeightChanged(height: Int) {}
            }
            compose.setContent {
                val nav = rememberNavController()
                // DetailScreenContent returns a composable taking the column's scope, which the
                // Column below invokes with this.
                val content = DetailScreenContent(
                    detail, scope, CategoryData.OTHER, mutableStateOf<Data<*>>(Data.empty<Any>()), { _, _ -> }, false, {},
                    vm.actions.value, ActionLambda(vm, 801, 1), nav,
                    CommentAction(nav, detail.id, mutableStateOf(false), mutableStateOf(false), 0),
                    mutableStateOf(false), LocalContext.current,
                )
                Column { content(this) }
            }
            compose.waitForIdle()
            compose.onNode(hasText("Old Mill")).assertExists()
            // The address line puts the street before the city. It is matched as a substring, so
            // the node may hold more text.
            compose.onNode(hasText("Kampa 1, Praha", substring = true)).assertExists()
            compose.onNode(hasText("Contact")).assertExists()
            compose.onNode(hasText("Events at this place (1)")).assertExists()
            compose.onNode(hasText("Jazz at the mill")).assertExists()
            // Proves the distance filter: the far event is absent from the composed tree.
            compose.onNode(hasText("Far away fair")).assertDoesNotExist()
        }
    }

    /** The events held at the place show when they load after the place's sections are shown. */
    @Test
    fun eventsLoadedAfterThePlaceShowsAreListed() {
        AppData().use { app ->
            runBlocking { app.signUp("ann@example.org") }
            val backend = app.server!!.backend
            backend.items[801] = Backend.Item(801, "place", 1, "2026-01-01T10:00:00",
                JsonParser.parseString("""{"nazev": "Old Mill", "lat": 50.08, "lng": 14.41}""").asJsonObject)
            backend.items[802] = Backend.Item(802, "event_action", 1, "2026-01-01T10:00:00",
                JsonParser.parseString("""{"nazev": "Jazz at the mill", "datum_od": "2030-06-01", "lat": 50.0801, "lng": 14.4101}""").asJsonObject)
            val vm = app.viewModel { a, r -> PlaceDetailViewModel(a, r) }
            compose.setContent {
                // Collecting the state lets the composition redraw when actions changes after the
                // screen is first shown.
                val actions = vm.actions.collectAsState()
                Column { ActionsContent(actions.value, {}, rememberNavController(), 801) }
            }
            // Lets the first frame settle while actions still holds its initial value.
            compose.waitForIdle()
            vm.onPlaceSelected(801)
            until { vm.actions.value.isSuccess() }
            // Waits for the recomposition triggered by the loaded actions before searching for the
            // event.
            compose.waitForIdle()
            compose.onNode(hasText("Jazz at the mill")).assertExists()
        }
    }
}
