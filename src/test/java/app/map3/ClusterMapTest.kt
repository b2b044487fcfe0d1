/*
 * Tests MapComposables.pointMap wired as the cluster screen wires it. The private ClusterMap
 * composable stores the MapboxMap and its annotation manager into MutableStates the test owns. It
 * also registers a MapIdleClusterListener, so each time the map settles a MapClustersRequest is
 * built and passed to loadClusters. In the first test that callback records the request, fetches
 * clusters synchronously from the app's core API and syncs them into the shared manager through
 * ClusterAnnotationsSync. The second test only drags two maps and reads their cameras.
 */
package app.map3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import app.cache.AppData
import app.map.MapComposables
import app.map4.ClusterAnnotationsSync
import app.map4.ClusterIcons
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import cz.ixderen.arthur.data.model.request.MapClustersRequest
import cz.ixderen.arthur.data.model.request.PlaceDetailUpdateRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cluster map: the app's map composable, loading the clusters of what it shows when it settles. */
@RunWith(RobolectricTestRunner::class)
class ClusterMapTest {
    @get:Rule
    val compose = createComposeRule()

    /** A map wired as the cluster screen wires it: on idle the clusters load and replace the markers. */
    @Composable
    private fun ClusterMap(
        tag: String,
        movable: Boolean,
        map: MutableState<MapboxMap?>,
        manager: MutableState<PointAnnotationManager?> = mutableStateOf(null),
        loadClusters: (MapClustersRequest) -> Unit = {},
    ) = MapComposables.pointMap(Modifier.fillMaxWidth().height(200.dp).testTag(tag), 50.08, 14.42, { _, mapboxMap, points ->
        map.value = mapboxMap
        // The manager state is written here, and the sync in the load callback reads it later.
        manager.value = points
        // The listener reads the map through the state, which is set just above, before the first
        // idle can fire.
        mapboxMap.addOnMapIdleListener(MapIdleClusterListener(map, loadClusters))
    }, movable, 11.0)

    @Test
    fun idleMapLoadsTheClustersOfWhatItShowsAndPlacesThem() = AppData().use { app ->
        runBlocking {
            // A user is signed up first; each place creation below is then expected to return HTTP
            // 200.
            app.signUp("ann@example.org")
            // Castle and Gate share coordinates and Park lies apart, so at zoom 11 two markers are
            // expected: one cluster for the pair and Park on its own.
            for ((name, lat, lng) in listOf(Triple("Castle", 50.09, 14.40), Triple("Gate", 50.09, 14.40), Triple("Park", 50.07, 14.44))) {
                assertEquals(200, app.creationApi.getService().updatePlaceDetail(place(name, lat, lng)).code())
            }
        }
        val map = mutableStateOf<MapboxMap?>(null)
        val manager = mutableStateOf<PointAnnotationManager?>(null)
        val requests = mutableListOf<MapClustersRequest>()
        compose.setContent {
            val context = LocalContext.current
            ClusterMap("map", true, map, manager) { request ->
                requests += request
                // runBlocking holds the thread the listener calls on until the cluster response
                // arrives, so the markers exist by the time waitForIdle returns.
                val clusters = runBlocking { app.coreApi.getService().getMapClusters(request) }.body()!!
                ClusterAnnotationsSync(manager, context).sync(clusters)
            }
        }
        // Lets the map settle so the idle listener fires and the load callback runs.
        compose.waitForIdle()

        // West, south, east, north around the centre, at the map's zoom.
        val (west, south, east, north) = requests.last().boundingBox
        assertTrue(west < 14.42 && 14.42 < east && south < 50.08 && 50.08 < north)
        // The request carries the zoom as an integer, 11 from the map's 11.0.
        assertEquals(11, requests.last().zoom)
        // Sorting by latitude puts Park at 50.07 first, below the pair at 50.09. The count is
        // checked on the next line, because destructuring would also accept more than two.
        val (park, cluster) = manager.value!!.annotations.sortedBy { it.point.latitude() }
        assertEquals(2, manager.value!!.annotations.size)
        val clusterData = cluster.data!!.asJsonObject
        // A cluster marker's data has isCluster true and carries no id key.
        assertEquals(listOf(true, false), listOf(clusterData["isCluster"].asBoolean, clusterData.has("id")))
        // The cluster gets the round badge, whose width is clusterSize.
        assertEquals(ClusterIcons.clusterSize, cluster.options.iconImageBitmap!!.width)
        val parkData = park.data!!.asJsonObject
        assertEquals(listOf("Park", "place", false), listOf(parkData["name"].asString, parkData["typeZaz"].asString, parkData["isCluster"].asBoolean))
        // assertSame shows that markers of the same category reuse one cached bitmap instead of
        // drawing a new one.
        assertSame(ClusterIcons.getCategoryIcon(ApplicationProvider.getApplicationContext(), 0), park.options.iconImageBitmap)
    }

    @Test
    fun draggingAMovableMapMovesThePickedCentreAndAFixedOneStays() {
        // Each map has its own state, so the two cameras can be read separately.
        val movable = mutableStateOf<MapboxMap?>(null)
        val fixed = mutableStateOf<MapboxMap?>(null)
        compose.setContent {
            Column {
                ClusterMap("movable", true, movable)
                ClusterMap("fixed", false, fixed)
            }
        }
        // Dragging left shifts the view east, which raises the centre's longitude from 14.42.
        compose.onNodeWithTag("movable").performTouchInput { swipeLeft() }
        compose.onNodeWithTag("fixed").performTouchInput { swipeLeft() }
        compose.waitForIdle()
        assertTrue(movable.value!!.cameraState.center.longitude() > 14.43)
        // A horizontal swipe leaves the latitude where it started.
        assertEquals(50.08, movable.value!!.cameraState.center.latitude(), 1e-6)
        // The map built with movable false ignores the drag, so its centre stays exactly at 14.42.
        assertEquals(14.42, fixed.value!!.cameraState.center.longitude(), 1e-9)
    }

    /**
     * Builds a create-place request in which only the name, the coordinates and the derived
     * description vary.
     */
    private fun place(name: String, lat: Double, lng: Double) = PlaceDetailUpdateRequest(
        PlaceDetailUpdateRequest.UpdateData(
            "CZ", null, null, lat, lng, "Praha", name, "About $name", 0, "11000", null, "Main 1", 1, null, null, null,
            emptyList(), 0, 0,
        )
    )
}
