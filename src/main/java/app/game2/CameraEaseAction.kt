/*
 * Wraps a camera target as a function that applies it through the Mapbox animations plugin with a
 * zero-length ease, so the camera moves at once.
 */
package app.game2

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.animation.MapAnimationOptions

internal class CameraEaseAction(
    val cameraOptions: CameraOptions,
) : (CameraAnimationsPlugin) -> Any? {

    override fun invoke(plugin: CameraAnimationsPlugin): Any? {
        return plugin.easeTo(
            cameraOptions, MapAnimationOptions.Builder()
                .duration(0)
                .build()
        )
    }
}
