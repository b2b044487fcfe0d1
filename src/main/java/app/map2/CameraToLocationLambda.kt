/*
 * Centers the map at zoom 16 on a Location fixed at construction. A call made while the map state
 * is still null does nothing and is not retried.
 */
package app.map2

import androidx.compose.runtime.MutableState
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import cz.ixderen.arthur.data.model.local.Location
import kotlin.jvm.internal.Lambda

class CameraToLocationLambda(
    val location: Location,
    val mapState: MutableState<MapboxMap?>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val location = this.location
        val point = Point.fromLngLat(location.longitude, location.latitude)
        val value = this.mapState.value
        if (value != null) {
            val options = CameraOptions.Builder().zoom(16.0).center(point).build()
            value.setCamera(options)
        }
    }
}
