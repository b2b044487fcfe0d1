// Stand-in for the Mapbox Maps SDK's camera animations plugin (com.mapbox.maps.plugin.animation).
// Nothing is drawn between frames, so each flight or ease sets its end camera at once; the returned
// Cancelable has nothing left to cancel.
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

fun interface Cancelable {
    fun cancel()
}

class MapAnimationOptions private constructor(val duration: Long?) {
    class Builder {
        private var duration: Long? = null

        fun duration(duration: Long) = apply { this.duration = duration }
        fun build() = MapAnimationOptions(duration)
    }
}

class CameraAnimationsPlugin internal constructor(private val map: MapboxMap) {
    fun flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null): Cancelable = moveTo(cameraOptions)

    fun easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null): Cancelable = moveTo(cameraOptions)

    private fun moveTo(cameraOptions: CameraOptions): Cancelable {
        map.setCamera(cameraOptions)
        return Cancelable {}
    }
}

fun MapboxMap.flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null): Cancelable =
    cameraAnimationsPlugin { flyTo(cameraOptions, animationOptions) } as Cancelable
