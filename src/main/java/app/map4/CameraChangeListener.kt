/*
 * Debounces camera movement into cluster refreshes. Each camera change cancels the job left by the
 * previous change and launches a new one. That job waits 800 ms and then calls
 * NullChecks.refreshClusters with the map holder, the request callback and the selected category.
 */
package app.map4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import app.util.NullChecks

import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener

import cz.ixderen.arthur.data.model.request.MapClustersRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CameraChangeListener(
    private val coroutineScope: CoroutineScope,
    private val loadingJobDelegate: MutableState<Job?>,
    private val mapboxMapDelegate: MutableState<MapboxMap?>,
    private val clusterState: (MapClustersRequest) -> Unit,
    private val selectedCategoryDelegate: MutableIntState
) : OnCameraChangeListener {
    override fun onCameraChanged(eventData: CameraChangedEventData) {
        // Cancelling first means a steady pan refreshes only once, 800 ms after its final change.
        loadingJobDelegate.value?.cancel()
        loadingJobDelegate.value = coroutineScope.launch {
            delay(800)
            NullChecks.refreshClusters(mapboxMapDelegate, clusterState, selectedCategoryDelegate)
        }
    }
}
