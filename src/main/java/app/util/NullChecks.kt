package app.util

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.toCameraOptions
import cz.ixderen.arthur.data.model.request.MapClustersRequest
import kotlin.math.roundToInt

object NullChecks {
    /**
     * Asks [loadClusters] for the clusters of the area the map shows (west, south, east, north), at
     * its zoom, in the selected category; -1 selects none, so every category comes. Nothing is asked
     * while there is no map.
     */
    fun refreshClusters(mapState: MutableState<MapboxMap?>, loadClusters: (MapClustersRequest) -> Unit, selectedCategory: MutableIntState) {
        val map = mapState.value ?: return
        val bounds = map.coordinateBoundsForCamera(map.cameraState.toCameraOptions())
        loadClusters(
            MapClustersRequest(
                listOf(bounds.west(), bounds.south(), bounds.east(), bounds.north()),
                zoom = map.cameraState.zoom.roundToInt(),
                categoryId = selectedCategory.intValue.takeIf { it != -1 }
            )
        )
    }
}
