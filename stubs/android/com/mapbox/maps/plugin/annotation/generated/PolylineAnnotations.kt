// Stand-in for the Mapbox Maps SDK's polyline annotations
// (com.mapbox.maps.plugin.annotation.generated): lines through points with a colour, width and
// join, kept by their manager in the order created. Nothing is drawn.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PolylineAnnotationOptions {
    var points: List<Point> = emptyList()
        private set
    var lineColor: Int? = null
        private set
    var lineWidth: Double? = null
        private set
    var lineJoin: LineJoin? = null
        private set

    fun withPoints(points: List<Point>) = apply { this.points = points }
    fun withLineColor(color: Int) = apply { lineColor = color }
    fun withLineWidth(width: Double) = apply { lineWidth = width }
    fun withLineJoin(join: LineJoin) = apply { lineJoin = join }
}

class PolylineAnnotation internal constructor(val id: Long, val options: PolylineAnnotationOptions) {
    val points: List<Point> get() = options.points
}

class PolylineAnnotationManager internal constructor() {
    private var nextId = 0L
    private val created = ArrayList<PolylineAnnotation>()
    val annotations: List<PolylineAnnotation> get() = created.toList()

    /**
     * Unlike the SDK, whose options refuse to build a polyline without points, this accepts one
     * whose point list is still empty.
     */
    fun create(options: PolylineAnnotationOptions): PolylineAnnotation =
        PolylineAnnotation(nextId++, options).also { created.add(it) }

    fun deleteAll() {
        created.clear()
    }
}

fun AnnotationPlugin.createPolylineAnnotationManager(): PolylineAnnotationManager =
    PolylineAnnotationManager().also { managers.add(it) }
