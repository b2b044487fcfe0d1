/*
 * When invoked, animates the map camera to the given location at zoom 16, and does nothing if no
 * map is held in the state yet.
 */
package app.map3

import androidx.compose.runtime.MutableState
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.flyTo
import cz.ixderen.arthur.data.model.local.Location

class CameraFlyToLocation(
    private val location: Location,
    private val mapState: MutableState<MapboxMap?>
) : () -> Unit {

    override fun invoke() {
        // Point.fromLngLat takes longitude first, the reverse of the latitude, longitude order
        // that Location uses.
        val coordinates = Point.fromLngLat(location.longitude, location.latitude)
        mapState.value?.let {
            val cameraOptions = CameraOptions.Builder()
                .zoom(16.0)
                .center(coordinates)
                .build()
            it.flyTo(cameraOptions)
        }
    }
}
