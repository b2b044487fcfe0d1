/*
 * Starts an animated easeTo to the stored camera options with default animation settings and
 * returns the Cancelable so the caller can stop it.
 */
package app.game2

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.animation.Cancelable

class EaseToLambda(private val cameraOptions: CameraOptions) : (CameraAnimationsPlugin) -> Cancelable {
    override fun invoke(plugin: CameraAnimationsPlugin): Cancelable {
        return plugin.easeTo(cameraOptions)
    }
}
