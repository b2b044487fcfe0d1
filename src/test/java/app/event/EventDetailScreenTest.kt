package app.event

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

/** M9: an event opened from the place where it is held shows its name, date and description. */
@RunWith(RobolectricTestRunner::class)
class EventDetailScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anEventOpenedFromItsPlaceShowsItsDetail() = AppData().use { app ->
        app.signInApp()
        val backend = app.server!!.backend
        fun item(id: Int, kind: String, json: String) {
            backend.items[id] = Backend.Item(id, kind, 1, "2026-01-01T10:00:00", JsonParser.parseString(json).asJsonObject)
        }
        item(801, "place", """{"nazev": "Old Mill", "mesto": "Praha", "ulice": "Kampa 1", "lat": 50.08, "lng": 14.41}""")
        // Same city and street as the place, with coordinates a few metres away.
        item(802, "event_action", """{"nazev": "Jazz at the mill", "datum_od": "2030-06-01", "datum_do": "2030-06-03",
            "mesto": "Praha", "ulice": "Kampa 1", "obsah": "Three nights of jazz", "lat": 50.0801, "lng": 14.4101}""")
        // The place is chosen by the objectid query parameter, here 801.
        app.startWithLink("https://example.org/app?objectid=801").settled {
            compose.untilShown("Jazz at the mill")
            // The event row has to be on the place screen first; performScrollTo brings it into
            // view before the click.
            compose.onNodeWithText("Jazz at the mill").performScrollTo().performClick()
            compose.until { compose.onAllNodesWithText("Three nights of jazz").fetchSemanticsNodes().isNotEmpty() }
            // The date range from datum_od and datum_do appears in this compact form with the year
            // once; the place's name being gone shows that the detail screen replaced the place
            // screen.
            compose.onNode(hasText("1.6-3.6. 2030")).assertExists()
            compose.onNodeWithText("Old Mill").assertDoesNotExist()
        }
    }
}
