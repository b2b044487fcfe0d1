/*
 * Runs with the map view, the map and the point annotation manager. It stores the map into the
 * given Compose state, so code holding that state can move the camera. It then replaces all
 * annotations with one bottom-anchored marker at the stored coordinates, using the category's
 * icon, and registers an AnnotationClickListener in mode 0 so that a tap navigates up.
 */
package app.map2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.map4.ClusterIcons
import androidx.navigation.NavController
import com.google.gson.JsonNull
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import cz.ixderen.arthur.data.model.local.CategoryData
import kotlin.jvm.internal.Lambda

class CategoryMarkerLambda(
    val longitude: Double,
    val latitude: Double,
    val context: Context,
    val category: CategoryData?,
    val mapState: MutableState<MapboxMap?>,
    val navController: NavController
) : Lambda<Unit>(3), Function3<MapView, MapboxMap, PointAnnotationManager, Unit> {
    override fun invoke(view: MapView, map: MapboxMap, pointsManager: PointAnnotationManager) {
        this.mapState.value = map
        // Clearing first keeps repeated calls from stacking markers.
        pointsManager.deleteAll()
        val point = Point.fromLngLat(this.longitude, this.latitude)
        val clusterSize = ClusterIcons.clusterSize
        val category = this.category
        val categoryId = category?.id
        val bitmap = ClusterIcons.getCategoryIcon(this.context, categoryId)
        val options = PointAnnotationOptions()
        val markerOptions = options.withPoint(point).withIconImage(bitmap).withIconAnchor(IconAnchor.BOTTOM)
        val jsonNull = JsonNull.INSTANCE
        // The marker carries JSON null as its data, since the mode 0 listener never reads it.
        pointsManager.create(markerOptions.withData(jsonNull))
        pointsManager.addClickListener(AnnotationClickListener(this.navController, 0))
    }
}
