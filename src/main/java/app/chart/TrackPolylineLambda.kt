/*
 * Draws a track's line on a map and then frames the camera on it. The line's points come from the
 * first GeoJSON feature of the track response, and its color comes from trackColor. The same
 * points form a polygon that fixes the camera target, with equal padding on every side. The camera
 * moves through CameraFlyToLambda, so the jump is immediate.
 */
package app.chart

import android.graphics.Color
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.TrackDetailResponse
import kotlin.jvm.internal.Lambda

class TrackPolylineLambda(
    val trackData: Data<*>,
    val padding: Double
) : Lambda<Unit>(3), Function3<MapView, MapboxMap, PolylineAnnotationManager, Unit> {
    override fun invoke(
        view: MapView,
        map: MapboxMap,
        polylineAnnotationManager: PolylineAnnotationManager
    ) {
        // Earlier lines are removed first, so repeated calls do not stack polylines.
        polylineAnnotationManager.deleteAll()
        // Each coordinate's first element is used as longitude and its second as latitude. Any
        // missing link in the chain yields no points.
        val track = trackData.value as TrackDetailResponse?
        val points: List<Point> = track?.track?.geoJson?.features?.firstOrNull()?.geometry?.coordinates
            ?.map { coordinate -> Point.fromLngLat(coordinate.first().toDouble(), coordinate[1].toDouble()) }
            ?: emptyList()
        val withPoints = PolylineAnnotationOptions().withPoints(points)
        // The default is opaque black in ARGB, 0xFF000000.
        var lineColor = -16777216
        // Falls back to black when the track color is missing or invalid.
        try {
            val track2 = trackData.value as TrackDetailResponse?
            lineColor = Color.parseColor(track2?.track?.trackColor)
        } catch (e: Exception) {
        }
        polylineAnnotationManager.create(withPoints.withLineColor(lineColor).withLineWidth(4.0).withLineJoin(LineJoin.ROUND))
        // The polygon is a single ring made of the track points and serves only to compute the
        // camera framing.
        val polygon = Polygon.fromLngLats(listOf(points))
        val insets = EdgeInsets(padding, padding, padding, padding)
        val cameraOptions = view.getMapboxMap().cameraForGeometry(polygon, insets)
        // The framing is applied through CameraFlyToLambda, whose zero duration makes the move
        // instant.
        view.getMapboxMap().cameraAnimationsPlugin(CameraFlyToLambda(cameraOptions))
    }
}
