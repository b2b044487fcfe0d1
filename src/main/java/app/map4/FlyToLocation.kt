/*
 * When invoked, moves the map camera with a fly-to animation onto the given location at zoom 16;
 * if the map reference is still null, nothing happens.
 */
package app.map4

import androidx.compose.runtime.MutableState

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.flyTo

import cz.ixderen.arthur.data.model.local.Location

class FlyToLocation(
    private val location: Location,
    private val mapboxMapDelegate: MutableState<MapboxMap?>
) : () -> Unit {
    override fun invoke() {
        // fromLngLat takes longitude first.
        val point = Point.fromLngLat(location.longitude, location.latitude)
        mapboxMapDelegate.value?.let {
            it.flyTo(
                CameraOptions.Builder()
                    .zoom(16.0)
                    .center(point)
                    .build()
            )
        }
    }
}
