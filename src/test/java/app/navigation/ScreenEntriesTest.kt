/*
 * Drives MainActivity end to end under Robolectric. Each test prepares AppData, launches the
 * activity with ActivityScenario or startWithLink, and works its Compose UI by text and content
 * description inside settled. One test checks the menu's groups entry before and after sign-in,
 * one the map tab's AR button, and one a deep link to a place whose event opens a map whose
 * markers are read from the Mapbox view.
 */
package app.navigation

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import app.cache.AppData
import app.cache.signedInApp
import app.details.startWithLink
import app.details.settled
import app.details.untilShown
import app.map.helpers.mapViewIn
import app.map.helpers.until
import com.google.gson.JsonParser
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import cz.ixderen.arthur.data.model.request.CreateGameGroupRequest
import cz.ixderen.arthur.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** M20, M16, M9: the groups list, the AR view of what is around and an event's map, each opened by a tap from the launcher. */
@RunWith(RobolectricTestRunner::class)
class ScreenEntriesTest {
    /**
     * An empty rule, because the activity is launched by ActivityScenario rather than by the rule,
     * which only finds the composition.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theMenuListsASignedInUsersGroupsWhoseAddOpensTheGroupForm() = AppData().use { data ->
        ActivityScenario.launch(MainActivity::class.java).settled {
            compose.onNodeWithText("Menu").performClick()
            // Without a session, the menu has no groups entry.
            compose.onNodeWithText("Groups").assertDoesNotExist()
        }
        data.signedInApp("ann@example.org")
        // A group is created through the API as the signed-in user, so the list has an entry to
        // wait for.
        runBlocking { data.groupsRepo.groupsApi.getService().createGameGroup(CreateGameGroupRequest(CreateGameGroupRequest.Group("Hikers"))) }
        // A second launch, after sign-in, whose menu now offers the groups entry.
        ActivityScenario.launch(MainActivity::class.java).settled {
            compose.onNodeWithText("Menu").performClick()
            compose.onNodeWithText("Groups").performScrollTo().performClick()
            compose.untilShown("Hikers")
            compose.onNodeWithContentDescription("Create a group").performClick()
            compose.untilShown("Create a group")
        }
    }

    @Test
    fun theMapTabOpensTheArViewOfWhatIsAround() = AppData().use {
        ActivityScenario.launch(MainActivity::class.java).settled {
            compose.onNodeWithText("Map").performClick()
            compose.onNodeWithContentDescription("Show in AR").performClick()
            // Waits for the label the AR view shows once it is open.
            compose.untilShown("◀ 0")
        }
    }

    @Test
    fun anEventsDetailOpensItsMapWithItsMarker() = AppData().use { data ->
        data.signedInApp("ann@example.org")
        fun item(id: Int, kind: String, json: String) {
            // Writes the item straight into the backend's map under its id, without going through
            // the API.
            data.server!!.backend.items[id] = Backend.Item(id, kind, 1, "2026-01-01T10:00:00", JsonParser.parseString(json).asJsonObject)
        }
        item(801, "place", """{"nazev": "Old Mill", "mesto": "Praha", "ulice": "Kampa 1", "lat": 50.08, "lng": 14.41}""")
        // An event placed close to the place's coordinates; the marker check below tells the two
        // apart by their exact coordinates.
        item(802, "event_action", """{"nazev": "Jazz at the mill", "datum_od": "2030-06-01", "datum_do": "2030-06-03",
            "mesto": "Praha", "ulice": "Kampa 1", "obsah": "Three nights of jazz", "lat": 50.0801, "lng": 14.4101}""")
        // The link opens the place by its objectid, and the place's detail lists the event.
        data.startWithLink("https://example.org/app?objectid=801").settled { scenario ->
            compose.untilShown("Jazz at the mill")
            compose.onNodeWithText("Jazz at the mill").performScrollTo().performClick()
            compose.untilShown("Three nights of jazz")
            compose.onNodeWithContentDescription("Map").performClick()
            // The location button's presence signals that the map screen is up.
            compose.until { compose.onAllNodesWithContentDescription("My location").fetchSemanticsNodes().isNotEmpty() }
            fun markers(): List<List<Double>> {
                var points = emptyList<List<Double>>()
                // The map view is read on the activity's thread through onActivity, and the points
                // are copied out to be returned.
                scenario.onActivity { activity ->
                    val managers = mapViewIn(activity.window.decorView)?.annotations?.managers.orEmpty()
                    points = managers.filterIsInstance<PointAnnotationManager>().flatMap { it.annotations }.map { listOf(it.point.latitude(), it.point.longitude()) }
                }
                return points
            }
            compose.until { markers().isNotEmpty() }
            // Exactly one marker, at the event's own point and not at the place's.
            assertEquals(listOf(listOf(50.0801, 14.4101)), markers())
        }
    }
}
