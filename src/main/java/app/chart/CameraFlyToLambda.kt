/*
 * Wraps a camera target in a one-argument function that asks the camera animations plugin to fly
 * there with zero duration, so the move is immediate.
 */
package app.chart

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import kotlin.jvm.internal.Lambda

class CameraFlyToLambda(
    val cameraOptions: CameraOptions
) : Lambda<Any>(1), Function1<CameraAnimationsPlugin, Any> {
    override fun invoke(plugin: CameraAnimationsPlugin): Any {
        val options = MapAnimationOptions.Builder().duration(0L).build()
        return plugin.flyTo(cameraOptions, options)
    }
}
