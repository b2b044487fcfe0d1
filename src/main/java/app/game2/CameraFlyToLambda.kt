/*
 * Callback for the map's camera animation plugin that jumps the camera to fixed options with a
 * zero-length flyTo, then makes the owning renderer's map view visible.
 */
package app.game2

import android.view.View
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.animation.MapAnimationOptions

class CameraFlyToLambda(private val cameraOptions: CameraOptions, private val renderer: RouteTrackRenderer) : (CameraAnimationsPlugin) -> Unit {
    override fun invoke(plugin: CameraAnimationsPlugin) {
        // A zero duration makes the move immediate rather than animated.
        plugin.flyTo(cameraOptions, MapAnimationOptions.Builder().duration(0L).build())
        renderer.mapView.visibility = View.VISIBLE
    }
}
