// Stand-in for the Mapbox Maps SDK's annotation plugin (com.mapbox.maps.plugin.annotation): one per
// MapView, holding the annotation managers made from it. A tap on the view is offered to the point
// managers, newest first.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

class AnnotationPlugin internal constructor() {
    internal val managers = ArrayList<Any>()

    internal fun click(map: MapboxMap, x: Float, y: Float): Boolean =
        managers.asReversed().filterIsInstance<PointAnnotationManager>().any { it.click(map, x, y) }
}

val MapView.annotations: AnnotationPlugin
    get() = plugin("annotation") { AnnotationPlugin() }
