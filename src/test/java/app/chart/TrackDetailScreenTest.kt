/*
 * Runs the app against the stub backend with one track item and opens its detail route, then
 * checks its text, its stats and the map camera. The item goes into the backend's map under id 900
 * before the screen starts, so the screen's load finds it.
 */
package app.chart

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import app.cache.AppData
import app.details.settled
import app.details.signInApp
import app.details.untilShown
import app.details.startAt
import app.map.helpers.mapViewIn
import app.map.helpers.until
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** M10: a track's detail shows its sections, its stats and its route on the map. */
@RunWith(RobolectricTestRunner::class)
class TrackDetailScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aTrackShowsItsStatsAndItsRouteOnTheMap() {
        AppData().use { app ->
            app.signInApp()
            // Elevations 200, 350 and 210 give a span of 350 - 200 = 150; the line runs from
            // longitude 14.0 to 14.02.
            val fields = JsonParser.parseString(
                """{"nazev": "Ridge walk", "lat": 50.0, "lng": 14.0, "obsah": "Along the ridge", "track_difficulty": 1,
                   "elevation_data": [200, 350, 210], "distance_total": 2500,
                   "geojson": {"type": "FeatureCollection", "features": [{"type": "Feature",
                   "geometry": {"type": "LineString", "coordinates": [[14.0, 50.0], [14.02, 50.02]]}}]}}"""
            ).asJsonObject
            app.server!!.backend.items[900] = Backend.Item(900, "track", 1, "2026-01-01T10:00:00", fields)
            compose.startAt("main/track?trackId=900&trackName=").settled { scenario ->
                compose.untilShown("Easy")
                compose.onNodeWithText("Along the ridge").assertExists()
                // The stats lie below the first screen, so they are scrolled into view first.
                compose.onNodeWithText("Track details").performScrollTo()
                // The height span between the highest and the lowest point.
                compose.onNodeWithText("150 m", substring = true).assertExists()
                scenario.onActivity { activity ->
                    val map = mapViewIn(activity.window.decorView)!!.getMapboxMap()
                    // The camera centres between the line's ends: (14.0 + 14.02) / 2 = 14.01.
                    assertEquals(14.01, map.cameraState.center.longitude(), 1e-6)
                }
            }
        }
    }
}
