/*
 * Moves the camera to the given options through the animations plugin with a zero duration, so the
 * change is immediate rather than animated.
 */
package app.game.launch

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.animation.MapAnimationOptions

class CameraFlyToAction(private val options: CameraOptions) : (CameraAnimationsPlugin) -> Any {
    override fun invoke(plugin: CameraAnimationsPlugin): Any = plugin.flyTo(options, MapAnimationOptions.Builder().duration(0L).build())
}
