/*
 * Centers the map at zoom 16 on the location held in a Compose state. It reads both the map and
 * the location at call time, so each call follows the latest values. Nothing happens while the map
 * state is still null.
 */
package app.map2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import cz.ixderen.arthur.data.model.local.Location
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CameraFollowLambda(
    val mapRef: Ref.ObjectRef<MutableState<MapboxMap?>>,
    val locationState: MutableState<Location>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val value = this.mapRef.element.value
        if (value != null) {
            val builder = CameraOptions.Builder().zoom(16.0)
            val state: State<Location> = this.locationState
            val point = Point.fromLngLat(state.value.longitude, state.value.latitude)
            val options = builder.center(point).build()
            value.setCamera(options)
        }
    }
}
