// Stand-in for the Mapbox Maps SDK's point annotations
// (com.mapbox.maps.plugin.annotation.generated): markers with an icon, a text label and data,
// kept by their manager in the order created. Nothing is drawn; a tap hits the newest marker whose
// icon, placed at its point by its anchor and scaled by its size, covers the tapped pixel.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.google.gson.JsonElement
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextJustify
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

class PointAnnotationOptions {
    var point: Point? = null
        private set
    var iconImageBitmap: Bitmap? = null
        private set
    var iconAnchor: IconAnchor? = null
        private set
    var iconSize: Double = 1.0
        private set
    var data: JsonElement? = null
        private set
    var textField: String? = null
        private set
    var textSize: Double? = null
        private set
    var textAnchor: TextAnchor? = null
        private set
    var textOffset: List<Double>? = null
        private set
    var textJustify: TextJustify? = null
        private set
    var textColor: Int? = null
        private set

    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconImage(bitmap: Bitmap) = apply { iconImageBitmap = bitmap }
    fun withIconAnchor(anchor: IconAnchor) = apply { iconAnchor = anchor }
    fun withIconSize(size: Double) = apply { iconSize = size }
    fun withData(data: JsonElement) = apply { this.data = data }
    fun withTextField(text: String) = apply { textField = text }
    fun withTextSize(size: Double) = apply { textSize = size }
    fun withTextAnchor(anchor: TextAnchor) = apply { textAnchor = anchor }
    fun withTextOffset(offset: List<Double>) = apply { textOffset = offset }
    fun withTextJustify(justify: TextJustify) = apply { textJustify = justify }
    fun withTextColor(color: Int) = apply { textColor = color }
}

/** One marker on the map; it keeps the options it was created with. */
class PointAnnotation internal constructor(val id: Long, val options: PointAnnotationOptions) {
    val point: Point get() = options.point ?: throw IllegalStateException("a point annotation needs a point")
    val data: JsonElement? get() = options.data
}

class PointAnnotationManager internal constructor() {
    private var nextId = 0L
    private val created = ArrayList<PointAnnotation>()
    private val clickListeners = ArrayList<OnPointAnnotationClickListener>()
    val annotations: List<PointAnnotation> get() = created.toList()

    fun create(options: PointAnnotationOptions): PointAnnotation {
        options.point ?: throw IllegalArgumentException("a point annotation needs a point")
        return PointAnnotation(nextId++, options).also { created.add(it) }
    }

    fun deleteAll() {
        created.clear()
    }

    fun addClickListener(listener: OnPointAnnotationClickListener) {
        clickListeners.add(listener)
    }

    internal fun click(map: MapboxMap, x: Float, y: Float): Boolean {
        // Only the icon's box is tested, so a marker without a bitmap, or a tap on its text label
        // alone, finds no hit here, whereas the SDK queries the rendered symbol, label included.
        val hit = created.asReversed().firstOrNull { annotation ->
            val icon = annotation.options.iconImageBitmap ?: return@firstOrNull false
            val at = map.pixelForCoordinate(annotation.point)
            val width = icon.width * annotation.options.iconSize
            val height = icon.height * annotation.options.iconSize
            val top = if (annotation.options.iconAnchor == IconAnchor.BOTTOM) at.y - height else at.y - height / 2
            x >= at.x - width / 2 && x <= at.x + width / 2 && y >= top && y <= top + height
        } ?: return false
        return clickListeners.any { it.onAnnotationClick(hit) }
    }
}

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager =
    PointAnnotationManager().also { managers.add(it) }
