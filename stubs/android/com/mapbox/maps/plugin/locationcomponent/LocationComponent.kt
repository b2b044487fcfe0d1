// Stand-in for the Mapbox Maps SDK's location component (com.mapbox.maps.plugin.locationcomponent):
// the settings of the user's location puck and the listeners of its position. The puck isn't drawn
// and no location provider feeds it here, so the listeners are only kept.
package com.mapbox.maps.plugin.locationcomponent

import android.content.Context
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.PuckBearingSource

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

sealed class LocationPuck

/** A flat puck: a dot, with an arrow when it shows the bearing. */
class LocationPuck2D(val withBearing: Boolean) : LocationPuck()

open class LocationComponentPlugin internal constructor() {
    var enabled = false
    var locationPuck: LocationPuck = LocationPuck2D(false)
    internal val positionListeners = ArrayList<OnIndicatorPositionChangedListener>()

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.add(listener)
    }
}

class LocationComponentPlugin2 internal constructor() : LocationComponentPlugin() {
    var showAccuracyRing = false
    var puckBearingEnabled = false
    var puckBearingSource = PuckBearingSource.HEADING
}

fun LocationComponentPlugin.createDefault2DPuck(context: Context, withBearing: Boolean = false): LocationPuck2D =
    LocationPuck2D(withBearing)

/** The same component as location2, seen through its first settings. */
val MapView.location: LocationComponentPlugin
    get() = location2

val MapView.location2: LocationComponentPlugin2
    get() = plugin("location") { LocationComponentPlugin2() }
