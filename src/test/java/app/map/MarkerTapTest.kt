/*
 * Drives the cluster map's marker tap handling against a real MapView and annotation manager, with
 * a NavHost whose routes echo their arguments as text. markers() fills the manager through
 * ClusterAnnotationsSync. tap() then hands the annotation at an index to a new
 * PointAnnotationClickHandler on the UI thread and returns whether the click was consumed.
 * Navigation is checked by the text the reached destination shows, and a cluster's zoom by reading
 * the map camera afterwards. setContent has to run before any tap, because that is where navigator
 * gets its value.
 */
package app.map

import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.map4.ClusterAnnotationsSync
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import cz.ixderen.arthur.data.model.response.MapClustersResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Taps on the markers the cluster map places: a place or track opens its detail, a cluster zooms in. */
@RunWith(RobolectricTestRunner::class)
class MarkerTapTest {
    @get:Rule
    val compose = createComposeRule()

    private val mapView = MapView(ApplicationProvider.getApplicationContext())
    private val manager: PointAnnotationManager = mapView.annotations.createPointAnnotationManager()
    /**
     * Assigned only inside setContent, so calling tap() before composition throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigator: NavHostController

    /**
     * The response's first argument is the point count, here points.size. The test relies on the
     * annotations landing in the order the points are given, so index i is the i-th point.
     */
    private fun markers(vararg points: MapClustersResponse.Point) =
        ClusterAnnotationsSync(mutableStateOf(manager), mapView.context).sync(MapClustersResponse(points.size, points.toList()))

    private fun tap(index: Int): Boolean {
        var consumed = false
        // A fresh handler is built for every tap around the current map and navigator. It runs on
        // the UI thread because it navigates and moves the camera.
        compose.runOnUiThread { consumed = PointAnnotationClickHandler(mapView.getMapboxMap(), navigator).onAnnotationClick(manager.annotations[index]) }
        // Lets the NavHost recompose, so the new destination's text can be found by the next
        // assertion.
        compose.waitForIdle()
        return consumed
    }

    @Test
    fun placesAndTracksOpenTheirDetailAndClustersZoomIn() {
        compose.setContent {
            navigator = rememberNavController()
            NavHost(navigator, "map") {
                composable("map") { Text("map") }
                composable("main/place?placeId={placeId}&placeName={placeName}&showCreatedSheet={showCreatedSheet}") {
                    Text("place ${it.arguments?.getString("placeId")} ${it.arguments?.getString("placeName")}")
                }
                composable("main/track?trackId={trackId}&trackName={trackName}") { Text("track ${it.arguments?.getString("trackId")}") }
            }
        }
        // Arguments read as count, id, latitude, longitude, name, type and category. Count 5 with
        // no id makes the third point a cluster; the others are single items of kind place, track
        // and event_action.
        markers(
            MapClustersResponse.Point(null, 7, 50.0, 14.0, "Old\nmill", "place", 0),
            MapClustersResponse.Point(1, 8, 50.0, 14.0, "River walk", "track", 0),
            MapClustersResponse.Point(5, null, 50.1, 14.2, null, null, null),
            MapClustersResponse.Point(null, 9, 50.0, 14.0, "Concert", "event_action", 0),
        )
        // The camera starts at zoom 12, so the cluster tap below is expected to end at 13, one
        // level in, centred on the cluster at 14.2, 50.1.
        mapView.getMapboxMap().setCamera(CameraOptions.Builder().center(Point.fromLngLat(14.0, 50.0)).zoom(12.0).build())

        // Line breaks leave the name.
        assertEquals(true, tap(0))
        // "Old\nmill" arrives as "Oldmill": the newline is removed, not turned into a space.
        compose.onNodeWithText("place 7 Oldmill").assertExists()
        assertEquals(true, tap(1))
        compose.onNodeWithText("track 8").assertExists()

        assertEquals(true, tap(2))
        val camera = mapView.getMapboxMap().cameraState
        // Longitude, latitude and zoom are compared with exact double equality, so the handler
        // must set these values exactly.
        assertEquals(listOf(14.2, 50.1, 13.0), listOf(camera.center.longitude(), camera.center.latitude(), camera.zoom))

        // A kind without a detail is taken without going anywhere; a marker without data isn't taken.
        assertEquals(true, tap(3))
        // The route is unchanged, so the event_action tap navigated nowhere even though it
        // returned true.
        compose.onNodeWithText("track 8").assertExists()
        // This annotation is added after the four synced ones, so it sits at index 4, and its data
        // is a bare number rather than an object.
        manager.create(PointAnnotationOptions().withPoint(Point.fromLngLat(14.0, 50.0)).withData(JsonPrimitive(1)))
        assertEquals(false, tap(4))
    }
}
