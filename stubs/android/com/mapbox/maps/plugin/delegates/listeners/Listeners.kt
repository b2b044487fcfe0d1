// Stand-in for the Mapbox Maps SDK's map event listeners (com.mapbox.maps.plugin.delegates.listeners),
// called by the MapboxMap stand-in.
package com.mapbox.maps.plugin.delegates.listeners

import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.extension.observable.eventdata.MapIdleEventData

fun interface OnCameraChangeListener {
    fun onCameraChanged(eventData: CameraChangedEventData)
}

fun interface OnMapIdleListener {
    fun onMapIdle(eventData: MapIdleEventData)
}
