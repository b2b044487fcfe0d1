/*
 * Runs TrackPolylineLambda on a MapView with one polyline annotation manager, feeding it track
 * responses parsed from JSON. Repeat runs on that manager check that it ends with one line each
 * time, that the route's longitude-latitude pairs become map points, and that the camera moves
 * over the route.
 */
package app.chart

import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.TrackDetailResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The track's route map: one line along the route in the track's colour, and the camera over it. */
@RunWith(RobolectricTestRunner::class)
class TrackRouteMapTest {

    private fun track(color: String) = Data(
        Gson().fromJson(
            """{"track": {"trasa_color": "$color", "geojson": {"features": [{"geometry": {"coordinates": [[14.0, 50.0], [14.2, 50.2]]}}]}}}""",
            TrackDetailResponse::class.java,
        )
    )

    @Test
    fun routeIsDrawnOnceInItsColourOrBlackAndTheCameraCentresOnIt() {
        val view = MapView(ApplicationProvider.getApplicationContext())
        val manager = view.annotations.createPolylineAnnotationManager()

        TrackPolylineLambda(track("#ff0000"), 10.0)(view, view.getMapboxMap(), manager)
        // A second run on the same manager must leave one line, not two.
        TrackPolylineLambda(track("#ff0000"), 10.0)(view, view.getMapboxMap(), manager)
        val line = manager.annotations.single()
        assertEquals(listOf(50.0 to 14.0, 50.2 to 14.2), line.points.map { it.latitude() to it.longitude() })
        assertEquals(Color.RED, line.options.lineColor)
        // The centre is the longitudes' midpoint: (14.0 + 14.2) / 2 = 14.1.
        assertEquals(14.1, view.getMapboxMap().cameraState.center.longitude(), 1e-6)

        TrackPolylineLambda(track("not a colour"), 10.0)(view, view.getMapboxMap(), manager)
        // A colour text that cannot be parsed gives black, and the line is still replaced rather
        // than added.
        assertEquals(Color.BLACK, manager.annotations.single().options.lineColor)
    }
}
