/*
 * Draws one marker on a map. When invoked with the map view, the map and a point-annotation
 * manager, it clears that manager's annotations and then adds a single point at the stored
 * location.
 */
package callbacks

import android.content.Context
import app.map4.ClusterIcons
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import cz.ixderen.arthur.data.model.local.Location

/** The place form's map preview, once ready: one marker at [location]. */
class ContextAction(private val context: Context, private val kind: Int, private val location: Location) :
    (MapView, MapboxMap, PointAnnotationManager) -> Unit {
    override fun invoke(view: MapView, map: MapboxMap, markers: PointAnnotationManager) {
        // Clearing first means repeated invocations do not stack markers. Only the one created
        // below remains in this manager.
        markers.deleteAll()
        // Point.fromLngLat takes longitude before latitude. The bottom anchor sets the icon's
        // lower edge on the location.
        markers.create(
            PointAnnotationOptions().withPoint(Point.fromLngLat(location.longitude, location.latitude))
                .withIconImage(ClusterIcons.getCategoryIcon(context, null)).withIconAnchor(IconAnchor.BOTTOM)
        )
    }
}
