// Stand-in for the Mapbox Maps SDK's scale bar plugin (com.mapbox.maps.plugin.scalebar): whether the
// scale bar shows; it isn't drawn here.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

class ScaleBarPlugin internal constructor() {
    var enabled = true
}

val MapView.scalebar: ScaleBarPlugin
    get() = plugin("scalebar") { ScaleBarPlugin() }
