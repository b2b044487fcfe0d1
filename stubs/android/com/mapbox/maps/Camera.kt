// Stand-in for the camera types of the Mapbox Maps SDK (com.mapbox.maps): the options a camera is
// set with, the state it is in, its bounds, paddings, visible bounds and screen positions. Plain
// values, kept by the MapboxMap stand-in.
package com.mapbox.maps

import com.mapbox.geojson.Point

/** Insets in screen pixels. */
data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

data class ScreenCoordinate(val x: Double, val y: Double)

/** What a camera change sets: each value left null stays as it is. */
class CameraOptions private constructor(val center: Point?, val zoom: Double?) {
    fun toBuilder() = Builder().center(center).zoom(zoom)

    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null

        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun build() = CameraOptions(center, zoom)
    }
}

data class CameraState(val center: Point, val zoom: Double)

fun CameraState.toCameraOptions(): CameraOptions = CameraOptions.Builder().center(center).zoom(zoom).build()

/** Limits of the camera; without a maximum pitch the SDK's own (85 degrees) holds. */
class CameraBoundsOptions private constructor(val maxPitch: Double?) {
    class Builder {
        private var maxPitch: Double? = null

        fun maxPitch(maxPitch: Double?) = apply { this.maxPitch = maxPitch }
        fun build() = CameraBoundsOptions(maxPitch)
    }
}

/** A box of coordinates, given by its south-west and north-east corners. */
class CoordinateBounds(val southwest: Point, val northeast: Point) {
    fun west() = southwest.longitude()
    fun south() = southwest.latitude()
    fun east() = northeast.longitude()
    fun north() = northeast.latitude()
}
