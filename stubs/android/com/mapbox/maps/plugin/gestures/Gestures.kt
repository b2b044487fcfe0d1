// Stand-in for the Mapbox Maps SDK's gestures plugin (com.mapbox.maps.plugin.gestures): which
// gestures the map answers. The MapView stand-in pans on a drag and zooms in on a double tap while
// these allow it; pinch, tilt and rotation aren't recognised, so their flags are only kept.
package com.mapbox.maps.plugin.gestures

import com.mapbox.maps.MapView

class GesturesPlugin internal constructor() {
    var scrollEnabled = true
    var doubleTapToZoomInEnabled = true
    var doubleTouchToZoomOutEnabled = true
    var quickZoomEnabled = true
    var pitchEnabled = true
    var rotateEnabled = true
}

val MapView.gestures: GesturesPlugin
    get() = plugin("gestures") { GesturesPlugin() }
