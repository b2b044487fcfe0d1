/*
 * Acts as a map update callback that leaves exactly one point annotation at the stored
 * coordinates. The icon is the one ClusterIcons returns for the category id, or for null when no
 * category is set. The icon is anchored at its bottom edge, so that edge sits on the location.
 */
package app.support

import android.content.Context
import app.map4.ClusterIcons
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import cz.ixderen.arthur.data.model.local.CategoryData

class PointAnnotationUpdater(
    val longitude: Double,
    val latitude: Double,
    val context: Context,
    val category: CategoryData?,
) : (MapView, MapboxMap, PointAnnotationManager) -> Unit {
    override fun invoke(
        view: MapView,
        map: MapboxMap,
        pointsManager: PointAnnotationManager,
    ) {
        // Clearing first keeps repeated calls from stacking markers.
        pointsManager.deleteAll()
        // GeoJSON points take longitude before latitude, matching the field order here.
        pointsManager.create(
            PointAnnotationOptions()
                .withPoint(Point.fromLngLat(longitude, latitude))
                .withIconImage(ClusterIcons.getCategoryIcon(context, category?.id))
                .withIconAnchor(IconAnchor.BOTTOM),
        )
        view.invalidate()
    }
}
