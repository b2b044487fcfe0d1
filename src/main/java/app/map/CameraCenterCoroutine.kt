/*
 * Suspend lambda that moves a map camera to a known coordinate at the given zoom, at most once per
 * isCentered flag. The flag is set before the map null check, so a call made while no map is
 * stored still marks the centering as done.
 */
package app.map

import androidx.compose.runtime.MutableState
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import kotlinx.coroutines.CoroutineScope

class CameraCenterCoroutine(
    private val latitude: Double,
    private val longitude: Double,
    private val zoom: Double,
    private val isCentered: MutableState<Boolean>,
    private val mapRef: MutableState<MapboxMap?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val notCentered = !isCentered.value
        // Double.MIN_VALUE marks an unknown coordinate
        if (latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE && notCentered) {
            isCentered.value = true
            val map = mapRef.value
            if (map != null) {
                // GeoJSON points take longitude first, the reverse of this class's field order.
                val point = Point.fromLngLat(
                    longitude,
                    latitude,
                )
                val options = CameraOptions.Builder()
                    .center(point)
                    .zoom(zoom)
                    .build()
                map.setCamera(options)
            }
        }
    }
}
