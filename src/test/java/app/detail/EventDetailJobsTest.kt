/*
 * Checks an event's detail from its backend record to the composed screen, and the directions link
 * that its location card opens. The first test seeds a raw event_action item straight into the
 * backend, loads it through EventActionViewModel, and passes the loaded event to DetailContent.
 * DetailContent is composed inside a Column together with real comment and photo actions and a
 * fixed user position. The second test invokes EventDirectionsAction on a Robolectric activity and
 * reads the maps address from the chooser it starts.
 */
package app.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.compose.rememberNavController
import app.cache.AppData
import app.place.until
import app.place.viewModel
import app.support.DetailScreenScope
import com.google.gson.JsonParser
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventPagingV2Response
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import kotlinx.coroutines.runBlocking
import android.content.Intent
import androidx.activity.ComponentActivity
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import ui.photoedit.CameraPermissionState

/** An event's detail loads from the backend and shows its name, place and date. */
@RunWith(RobolectricTestRunner::class)
class EventDetailJobsTest {
    /**
     * Unlike the empty rule, this rule hosts its own activity, which setContent fills.
     */
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun eventDetailShowsNamePlaceAndDate() {
        AppData().use { app ->
            runBlocking { app.signUp("ann@example.org") }
            val fields = JsonParser.parseString(
                """{"nazev": "Jazz by the river", "ulice": "Kampa 1", "mesto": "Praha",
                   "datum_od": "2026-06-01", "datum_do": "2026-06-03", "lat": 50.08, "lng": 14.41}"""
            ).asJsonObject
            // The item is written straight into the backend map under id 901 with kind
            // event_action and category 1, so the load below must find it by that id.
            app.server!!.backend.items[901] = Backend.Item(901, "event_action", 1, "2026-01-01T10:00:00", fields)

            val vm = app.viewModel { a, r -> EventActionViewModel(a, r, "event_action") }
            // Invoking the action starts the load of item 901 into the view model.
            ItemAction(vm, 901, 0)()
            // The load is asynchronous, so the test polls until the result reports success before
            // reading it.
            until { vm.eventData.value.isSuccess() }
            // The response holds a list of events, and single() requires that item 901 comes back
            // as exactly one.
            val event = (vm.eventData.value.value as ObjectEventPagingV2Response).events.single()

            var headerHeight = 0
            // The scope records the last height it is given, which the final assertion reads.
            val scope = object : DetailScreenScope {
                override fun onContentHeightChanged(height: Int) { headerHeight = height }
            }
            compose.setContent {
                val nav = rememberNavController()
                // DetailContent returns a block that runs in a column scope rather than composing
                // itself, so it is invoked inside a Column.
                val detail = DetailContent(
                    event, LocalContext.current, scope, CategoryData.OTHER, false,
                    StateToggleAction(CameraPermissionState(), mutableStateOf(false), mutableStateOf(false), 0),
                    CommentAction(nav, event.id, mutableStateOf(false), mutableStateOf(false), 0),
                    nav, Location.Success.atCoordinates(50.0, 14.0)
                )
                Column { detail(this) }
            }
            compose.waitForIdle()
            compose.onNode(hasText("Jazz by the river")).assertExists()
            // Matched as a substring, because the address line may hold more than the street and
            // city.
            compose.onNode(hasText("Kampa 1, Praha", substring = true)).assertExists()
            // The start and end days from datum_od and datum_do are expected as one range that
            // shares a single year.
            compose.onNode(hasText("1.6-3.6. 2026")).assertExists()
            // The header card's height reaches the scaffold's scope.
            assertTrue(headerHeight > 0)
        }
    }

    /** The location card's directions start at the user only where the user's position is known. */
    @Test
    fun directionsToTheEventStartAtTheUserWhenKnown() {
        // A fully set-up activity records the activities it starts, which the shadow reads back
        // below.
        val context = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val event = ObjectEventV2().apply { latitude = 50.08; longitude = 14.41 }
        // The action starts a chooser, so the helper reads the wrapped intent from EXTRA_INTENT
        // and returns its data string, or null if the extra is missing.
        fun opened(user: Location): String? {
            EventDirectionsAction(user, event, context)()
            val chooser = shadowOf(context).nextStartedActivity
            return (chooser.getParcelableExtra(Intent.EXTRA_INTENT) as Intent?)?.dataString
        }
        // With a known position, the link starts at the user's coordinates and ends at the
        // event's.
        assertEquals("http://maps.google.com/maps?saddr=50.0,14.0&daddr=50.08,14.41", opened(Location.Success.atCoordinates(50.0, 14.0)))
        // With an unknown position, the start parameter is dropped, and the maps app picks the
        // starting point.
        assertEquals("http://maps.google.com/maps?daddr=50.08,14.41", opened(Location.Unknown))
    }
}
