/*
 * Triggers a cluster refresh every time the map reports idle, passing the map holder, request
 * callback and selected category to NullChecks.refreshClusters. It has no delay or cancellation,
 * so each idle event refreshes on its own.
 */
package app.map4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import app.util.NullChecks

import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.observable.eventdata.MapIdleEventData
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener

import cz.ixderen.arthur.data.model.request.MapClustersRequest

class MapIdleListener(
    private val mapboxMapDelegate: MutableState<MapboxMap?>,
    private val clusterState: (MapClustersRequest) -> Unit,
    private val selectedCategoryDelegate: MutableIntState
) : OnMapIdleListener {
    override fun onMapIdle(eventData: MapIdleEventData) {
        NullChecks.refreshClusters(mapboxMapDelegate, clusterState, selectedCategoryDelegate)
    }
}
