/*
 * Opens a seeded place through an app link with a signed-in user and walks its detail screen: the
 * place's text and the event held nearby are shown, a visit can be marked, and the place opens in
 * AR.
 */
package app.place.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.cache.AppData
import app.details.settled
import app.details.signInApp
import app.details.untilShown
import app.details.startWithLink
import app.map.helpers.until
import com.google.gson.JsonParser
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** M8: a place opened from a link shows its detail and the events held there, its visit is marked and it opens in AR. */
@RunWith(RobolectricTestRunner::class)
class PlaceDetailScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aPlaceLinkOpensItsDetailWhereAVisitIsMarked() = AppData().use { app ->
        val user = app.signInApp()
        val backend = app.server!!.backend
        fun item(id: Int, kind: String, json: String) {
            // Seeds the backend's item map directly with a fixed third value and timestamp.
            backend.items[id] = Backend.Item(id, kind, 1, "2026-01-01T10:00:00", JsonParser.parseString(json).asJsonObject)
        }
        item(801, "place", """{"nazev": "Old Mill", "mesto": "Praha", "ulice": "Kampa 1", "lat": 50.08, "lng": 14.41,
            "obsah": "A mill by the river", "tel": "+420123456789", "email": "mill@example.org"}""")
        item(802, "event_action", """{"nazev": "Jazz at the mill", "datum_od": "2030-06-01", "lat": 50.0801, "lng": 14.4101}""")
        // The objectid query parameter selects item 801, and the app's link handling routes it to
        // the place detail.
        app.startWithLink("https://example.org/app?objectid=801").settled {
            // Waiting for the event means both the place and its events have loaded.
            compose.untilShown("Jazz at the mill")
            compose.onNode(hasText("Old Mill")).assertExists()
            compose.onNode(hasText("Kampa 1, Praha", substring = true)).assertExists()
            compose.onNodeWithText("I was here").performScrollTo().performClick()
            // The button's label flips to Remove visit once the visit is accepted.
            compose.until { compose.onAllNodesWithText("Remove visit").fetchSemanticsNodes().isNotEmpty() }
            // The place opens in the camera view.
            compose.onNodeWithText("Show in AR").performScrollTo().performClick()
            // The detail's name leaving the screen shows that the AR view replaced it.
            compose.onNodeWithText("Old Mill").assertDoesNotExist()
        }
    }
}
