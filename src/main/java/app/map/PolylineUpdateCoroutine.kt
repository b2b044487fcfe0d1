/*
 * Suspend lambda that runs a polyline callback once the map, its view and the polyline annotation
 * manager are all stored in their shared states. It reads each state once per call, so if any of
 * them is still null, that call skips the callback.
 */
package app.map

import androidx.compose.runtime.MutableState
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import kotlinx.coroutines.CoroutineScope

class PolylineUpdateCoroutine(
    private val callback: (MapView, MapboxMap, PolylineAnnotationManager) -> Unit,
    private val mapRef: MutableState<MapboxMap?>,
    private val mapViewRef: MutableState<MapView?>,
    private val annotationManagerRef: MutableState<PolylineAnnotationManager?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = mapRef.value
        val mapView = mapViewRef.value
        val annotationManager = annotationManagerRef.value
        if (map != null && mapView != null && annotationManager != null) {
            callback(mapView, map, annotationManager)
        }
    }
}
