/*
 * Owns one Mapbox map view and draws a game's route on it as a single polyline. Construction
 * creates the polyline manager and sets up the attribution, the scale bar and the base style. Each
 * drawRoute call replaces the previous line and, when asked, fits the camera to the route and then
 * reveals the map view through CameraFlyToLambda.
 */
package app.game2

import android.graphics.Color
import android.content.res.Resources
import android.util.TypedValue
import app.map.mapPadding
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.scalebar.scalebar
import cz.ixderen.argame.data.model.response.GameConfigurationData

class RouteTrackRenderer(val mapView: MapView) {
    /**
     * The same manager is reused for every drawRoute call, which is what lets deleteAll remove the
     * earlier route.
     */
    val polylineManager: PolylineAnnotationManager =
        mapView.annotations.createPolylineAnnotationManager()

    init {
        // Unit 1 is dp, so the margin is converted to pixels with the system display metrics
        // rather than the map view's own.
        mapView.attribution.marginBottom = TypedValue.applyDimension(1, -256.0f, Resources.getSystem().displayMetrics)
        mapView.scalebar.enabled = false
        mapView.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/outdoors-v11")
    }

    fun drawRoute(geojson: GameConfigurationData.Geojson, routeFile: GameConfigurationData.RouteFile, shouldFitCamera: Boolean) {
        // Only the first feature is drawn, and with no feature, geometry or coordinates the line
        // gets an empty point list. For example, [10.5, 45.2, 300.0] becomes a point at longitude
        // 10.5, latitude 45.2.
        val feature = geojson.features.firstOrNull()
        val geometry = feature?.geometry
        val lineCoordinates = geometry?.coordinates
        // Each coordinate is stored as [longitude, latitude, optional altitude]
        val points = if (lineCoordinates != null) {
            // Only the first two entries are read, so any altitude is ignored; a coordinate array
            // with fewer than two entries throws.
            lineCoordinates.map { coords ->
                Point.fromLngLat(coords[0].toDouble(), coords[1].toDouble())
            }
        } else ArrayList()

        // Clearing first keeps at most one route line from this manager on the map.
        polylineManager.deleteAll()
        // If parsing the track colour throws any exception, the line falls back to black.
        val polylineOptions = PolylineAnnotationOptions()
            .withPoints(points)
            .withLineColor(try { Color.parseColor(routeFile.trackColor) } catch (e: Exception) { Color.BLACK })
            .withLineWidth(4.0)
            .withLineJoin(LineJoin.ROUND)
        polylineManager.create(polylineOptions)

        if (shouldFitCamera) {
            // The line's points serve as one polygon ring so that cameraForGeometry can frame them
            // with mapPadding.
            val geometry = Polygon.fromLngLats(listOf(points))
            val cameraOptions = mapView.getMapboxMap().cameraForGeometry(
                geometry,
                mapPadding
            )
            mapView.getMapboxMap().cameraAnimationsPlugin(CameraFlyToLambda(cameraOptions, this))
        }
    }
}
