/*
 * Each time the map goes idle, turns the current camera into its visible coordinate bounds and a
 * whole zoom level. It then asks loadClusters for the clusters in that box, with no category
 * filter.
 */
package app.map3

import androidx.compose.runtime.MutableState
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.observable.eventdata.MapIdleEventData
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener
import com.mapbox.maps.toCameraOptions
import cz.ixderen.arthur.data.model.request.MapClustersRequest
import kotlin.math.roundToInt

class MapIdleClusterListener(
    private val mapState: MutableState<MapboxMap?>,
    private val loadClusters: (MapClustersRequest) -> Unit
) : OnMapIdleListener {

    override fun onMapIdle(mapIdleEventData: MapIdleEventData) {
        mapState.value?.cameraState?.let { cameraState ->
            cameraState.toCameraOptions()?.let { camera ->
                val zoom = mapState.value?.cameraState?.zoom?.roundToInt() ?: return
                val bounds = mapState.value?.coordinateBoundsForCamera(camera)

                bounds?.let {
                    // The order is west, south, east, north, which is minimum longitude, minimum
                    // latitude, maximum longitude, maximum latitude.
                    val boundingBoxArray = arrayListOf(
                        it.west(),
                        it.south(),
                        it.east(),
                        it.north()
                    )
                    loadClusters(MapClustersRequest(boundingBoxArray, zoom = zoom, categoryId = null))
                }
            }
        }
    }
}
