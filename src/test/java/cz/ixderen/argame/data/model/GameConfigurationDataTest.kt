/*
 * Parses a sample game configuration from JSON with Gson and checks what the game map derives from
 * it. The derived values covered are map panels, description pages, intro name, route file,
 * GeoJSON and route points. Two geometry helpers are also checked: a wall corner point built from
 * string coordinates, and LocationHelper's ECEF and local east-north-up conversions.
 */
package cz.ixderen.argame.data.model

import com.google.gson.Gson
import cz.ixderen.argame.ar.LocationHelper
import cz.ixderen.argame.data.model.response.GameConfigurationData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The game configuration as the game server sends it, and the rules the game map reads from it. */
@RunWith(RobolectricTestRunner::class)
class GameConfigurationDataTest {

    /**
     * A null traceSource leaves the template's let-expression null, which interpolates as a bare
     * null, so trace_source is JSON null. "gpx" becomes the quoted string "gpx".
     */
    private fun config(traceSource: String?) = Gson().fromJson(
        """
        {"game": {"trace_source": ${traceSource?.let { "\"$it\"" }}},
         "routefile": {"id": 3, "filename": "route.gpx"},
         "geojson": {"type": "FeatureCollection", "features": []},
         "gamepanels": [
           {"id": 1, "kind": "description_panel", "main": true, "content_1": "Welcome",
            "content_2": "Hidden", "switch2": false, "content_3": "Last", "lat": 50.0, "lng": 14.0},
           {"id": 2, "kind": "question_panel", "sort_order": 2, "lat": 50.1, "lng": 14.1},
           {"id": 3, "kind": "room_searching", "sort_order": 1, "lat": 50.2, "lng": 14.2},
           {"id": 4, "kind": "question_panel", "sort_order": 0},
           {"id": 5, "kind": "intro_panel", "name": "Intro", "lat": 50.3, "lng": 14.3}
         ]}
        """.trimIndent(), GameConfigurationData::class.java
    )

    @Test
    fun mapPanelsAreTheLocatedNonMainPanelsInSortOrder() {
        val panels = config(null).getMapPanels()
        // Panel 1 is main, panel 4 has no coordinates, and panel 5 is left out despite having
        // coordinates. Panels 3 and 2 remain, ordered by sort_order 1 then 2.
        assertEquals(listOf(3, 2), panels.map { it.id })
    }

    @Test
    fun descriptionPagesSkipSwitchedOffContent() {
        val (panel, pages) = config(null).getDescriptionPanel()!!
        assertEquals(1, panel.id)
        // switch2 is false, so content_2 "Hidden" is skipped and only content_1 and content_3
        // become pages.
        assertEquals(listOf("Welcome", "Last"), pages.map { it!!.text })
        assertEquals("Intro", config(null).getIntroPanelName())
    }

    @Test
    fun pointsTraceDropsTheRouteFileAndGeojson() {
        val drawn = config("gpx")
        assertNotNull(drawn.getGeojson())
        assertEquals("route.gpx", drawn.getRouteFile()!!.filename)
        val points = config("points")
        // With the "points" trace source, both the GeoJSON and the route file come back null,
        // though the JSON contains them.
        assertNull(points.getGeojson())
        assertNull(points.getRouteFile())
    }

    @Test
    fun routePointsFollowPanelOrderWithLongitudeFirst() {
        val points = config(null).getRoutePoints()!!
        // The points follow the panels' order in the list, 2 before 3, not their sort_order. Panel
        // 2's longitude 14.1 comes first.
        assertEquals(listOf(14.1, 14.2), points.map { it.longitude() })
        assertEquals(listOf(50.1, 50.2), points.map { it.latitude() })
    }

    @Test
    fun wallCornerParsesStringCoordinatesAndZeroesBadOnes() {
        // "abc" does not parse, so the longitude becomes 0.0 while "50.1" parses normally.
        val corner = GameConfigurationData.GamePanel.Point("50.1", "abc", null).getLocation()
        assertEquals(50.1, corner.latitude, 0.0)
        assertEquals(0.0, corner.longitude, 0.0)
    }

    @Test
    fun ecefOfTheEquatorAtGreenwichIsTheMajorAxis() {
        val location = android.location.Location("").apply { latitude = 0.0; longitude = 0.0 }
        val ecef = LocationHelper.locationToEcef(location)
        // At latitude 0 and longitude 0 the point lies on the ECEF x axis, at the WGS-84
        // equatorial radius of 6378137 m.
        assertEquals(6378137f, ecef[0], 1f)
        assertEquals(0f, ecef[1], 1f)
        assertEquals(0f, ecef[2], 1f)
        // A point 100 m east of the user is 100 m along the east axis of the local frame
        val east = floatArrayOf(ecef[0], ecef[1] + 100f, ecef[2])
        val enu = FloatArray(4)
        LocationHelper.ecefToEnu(location, east, ecef, enu)
        assertEquals(100f, enu[0], 0.5f)
    }
}
