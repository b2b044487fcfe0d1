// Stand-in for the Mapbox Maps SDK's attribution plugin (com.mapbox.maps.plugin.attribution): the
// placement of the attribution button, which isn't drawn here.
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView

class AttributionPlugin internal constructor() {
    var marginBottom = 0f
}

val MapView.attribution: AttributionPlugin
    get() = plugin("attribution") { AttributionPlugin() }
