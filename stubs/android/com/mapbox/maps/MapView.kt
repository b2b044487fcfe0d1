// Stand-in for the Mapbox Maps SDK's MapView (com.mapbox.maps), a map renderer that can't be had
// here. It draws nothing: it holds its MapboxMap and plugins, turns a drag into a camera move and a
// tap into a click on the nearest point annotation, and passes its size on for camera fitting.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.gestures.gestures

/** The options a MapView is built with; only the access token is kept. */
class MapInitOptions(val context: Context, val resourceOptions: ResourceOptions = ResourceOptions(""))

class ResourceOptions(val accessToken: String) {
    class Builder {
        private var accessToken = ""

        fun accessToken(accessToken: String) = apply { this.accessToken = accessToken }

        fun build() = ResourceOptions(accessToken)
    }
}

open class MapView @JvmOverloads constructor(
    context: Context,
    val mapInitOptions: MapInitOptions = MapInitOptions(context),
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    // A layout's attributes (its id among them) reach the view.
    constructor(context: Context, attrs: AttributeSet?) : this(context, MapInitOptions(context), attrs)

    private val mapboxMap = MapboxMap(context.resources.displayMetrics.density)
    private val plugins = HashMap<String, Any>()

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = annotations.click(mapboxMap, e.x, e.y)

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (!gestures.doubleTapToZoomInEnabled) return false
            mapboxMap.setCamera(CameraOptions.Builder().zoom(mapboxMap.cameraState.zoom + 1).build())
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (!gestures.scrollEnabled) return false
            mapboxMap.moveBy(distanceX, distanceY)
            return true
        }
    })

    fun getMapboxMap(): MapboxMap = mapboxMap

    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> plugin(id: String, create: () -> T): T = plugins.getOrPut(id, create) as T

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mapboxMap.setSize(w, h)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    /** Nothing is drawn, so starting and stopping change nothing. */
    fun onStart() {}

    fun onStop() {}

    fun onDestroy() {
        mapboxMap.destroy()
    }
}
