// Stand-in for the Mapbox Maps SDK's MapboxMap (com.mapbox.maps), the map's controller: it keeps
// the camera, the style URI and the listeners, fits cameras to coordinates and works out the
// visible bounds on a Web Mercator plane of 512 logical pixels at zoom 0, as the SDK does. It
// renders nothing; once its view has a size, each camera change, style load or resize is followed
// by one report that the map is idle.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.CoordinateContainer
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.extension.observable.eventdata.MapIdleEventData
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.sin

class MapboxMap internal constructor(private val density: Float) {
    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0)
        private set
    var styleUri: String? = null
        private set
    /** Kept only: no gesture here tilts the camera, so the maximum pitch holds by itself. */
    var bounds = CameraBoundsOptions.Builder().build()
        private set
    private var width = 0.0
    private var height = 0.0
    private val cameraChangeListeners = ArrayList<OnCameraChangeListener>()
    private val idleListeners = ArrayList<OnMapIdleListener>()
    private val cameraPlugin = CameraAnimationsPlugin(this)
    private val handler = Handler(Looper.getMainLooper())
    private var idlePending = false
    private val idle = Runnable {
        idlePending = false
        val event = MapIdleEventData(System.currentTimeMillis(), null)
        idleListeners.toList().forEach { it.onMapIdle(event) }
    }

    fun loadStyleUri(styleUri: String) {
        this.styleUri = styleUri
        scheduleIdle()
    }

    fun setBounds(options: CameraBoundsOptions) {
        bounds = options
    }

    /** Applies the options that are set; zoom stays within 0-22. */
    fun setCamera(options: CameraOptions) {
        cameraState = CameraState(options.center ?: cameraState.center, (options.zoom ?: cameraState.zoom).coerceIn(0.0, MAX_ZOOM))
        val event = CameraChangedEventData(System.currentTimeMillis(), null)
        cameraChangeListeners.toList().forEach { it.onCameraChanged(event) }
        scheduleIdle()
    }

    fun addOnCameraChangeListener(listener: OnCameraChangeListener) {
        cameraChangeListeners.add(listener)
    }

    fun addOnMapIdleListener(listener: OnMapIdleListener) {
        idleListeners.add(listener)
    }

    fun cameraAnimationsPlugin(function: CameraAnimationsPlugin.() -> Any?): Any? = cameraPlugin.function()

    /** The area the view shows with the given camera; a view not laid out yet shows one point. */
    fun coordinateBoundsForCamera(camera: CameraOptions): CoordinateBounds {
        val center = camera.center ?: cameraState.center
        val scale = worldSize(camera.zoom ?: cameraState.zoom)
        val x = mercatorX(center.longitude()) * scale
        val y = mercatorY(center.latitude()) * scale
        return CoordinateBounds(
            Point.fromLngLat(longitude((x - width / 2) / scale), latitude((y + height / 2) / scale)),
            Point.fromLngLat(longitude((x + width / 2) / scale), latitude((y - height / 2) / scale)),
        )
    }

    fun cameraForCoordinates(coordinates: List<Point>, padding: EdgeInsets = EdgeInsets(0.0, 0.0, 0.0, 0.0)): CameraOptions {
        val xs = coordinates.map { mercatorX(it.longitude()) }
        val ys = coordinates.map { mercatorY(it.latitude()) }
        if (xs.isEmpty()) return CameraOptions.Builder().build()
        // The box is fitted into the view less the padding, and its middle goes to the middle of
        // that padded area.
        val spanX = xs.max() - xs.min()
        val spanY = ys.max() - ys.min()
        val inset = EdgeInsets(padding.top / density, padding.left / density, padding.bottom / density, padding.right / density)
        val freeX = (width - inset.left - inset.right).coerceAtLeast(1.0)
        val freeY = (height - inset.top - inset.bottom).coerceAtLeast(1.0)
        val zoom = log2(min(freeX / (spanX * 512), freeY / (spanY * 512))).coerceIn(0.0, MAX_ZOOM)
        val scale = worldSize(zoom)
        val centerX = (xs.max() + xs.min()) / 2 - (inset.left - inset.right) / 2 / scale
        val centerY = (ys.max() + ys.min()) / 2 - (inset.top - inset.bottom) / 2 / scale
        return CameraOptions.Builder()
            .center(Point.fromLngLat(longitude(centerX), latitude(centerY)))
            .zoom(zoom)
            .build()
    }

    fun cameraForGeometry(geometry: Geometry, padding: EdgeInsets = EdgeInsets(0.0, 0.0, 0.0, 0.0)): CameraOptions =
        cameraForCoordinates(points(geometry), padding)

    /** Where a coordinate shows in the view, in pixels. */
    fun pixelForCoordinate(point: Point): ScreenCoordinate {
        val scale = worldSize(cameraState.zoom)
        val dx = (mercatorX(point.longitude()) - mercatorX(cameraState.center.longitude())) * scale
        val dy = (mercatorY(point.latitude()) - mercatorY(cameraState.center.latitude())) * scale
        return ScreenCoordinate((dx + width / 2) * density, (dy + height / 2) * density)
    }

    internal fun moveBy(pixelsX: Float, pixelsY: Float) {
        val scale = worldSize(cameraState.zoom)
        val x = mercatorX(cameraState.center.longitude()) + pixelsX / density / scale
        val y = mercatorY(cameraState.center.latitude()) + pixelsY / density / scale
        setCamera(CameraOptions.Builder().center(Point.fromLngLat(longitude(x), latitude(y))).build())
    }

    internal fun setSize(widthPx: Int, heightPx: Int) {
        width = widthPx / density.toDouble()
        height = heightPx / density.toDouble()
        scheduleIdle()
    }

    internal fun destroy() {
        handler.removeCallbacks(idle)
        cameraChangeListeners.clear()
        idleListeners.clear()
    }

    /** A map shows nothing, and so never settles, until its view has a size. */
    private fun scheduleIdle() {
        if (!idlePending && width > 0 && height > 0) {
            idlePending = true
            handler.post(idle)
        }
    }

    private fun points(geometry: Geometry): List<Point> {
        fun flatten(value: Any?): List<Point> = when (value) {
            is Point -> listOf(value)
            is List<*> -> value.flatMap { flatten(it) }
            else -> emptyList()
        }
        return if (geometry is CoordinateContainer<*>) flatten(geometry.coordinates()) else flatten(geometry)
    }

    private companion object {
        const val MAX_ZOOM = 22.0

        // Positions on the plane run from 0 to 1 at zoom 0, west to east and north to south.
        fun worldSize(zoom: Double) = 512 * Math.pow(2.0, zoom)
        fun mercatorX(longitude: Double) = (longitude + 180) / 360
        fun mercatorY(latitude: Double): Double {
            val s = sin(latitude.coerceIn(-85.051129, 85.051129) * PI / 180)
            return 0.5 - ln((1 + s) / (1 - s)) / (4 * PI)
        }
        fun longitude(x: Double) = x * 360 - 180
        fun latitude(y: Double) = (2 * atan(exp((0.5 - y) * 2 * PI)) - PI / 2) * 180 / PI
    }
}
