/*
 * Runs when the map is ready. It publishes the MapboxMap to shared Compose state, replaces all
 * markers with one per item, and attaches a click listener. Because it implements Function3, it
 * can be passed wherever a (MapView, MapboxMap, PointAnnotationManager) -> Unit lambda is
 * expected.
 */
package app.home4

import androidx.compose.runtime.MutableState
import android.content.Context
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import cz.ixderen.arthur.data.model.response.HomePagingResponse
import androidx.navigation.NavHostController
import app.map.PointAnnotationClickHandler

class MarkerUpdater(
    private val items: List<HomePagingResponse.PagingItem>,
    private val navController: NavHostController,
    private val mapState: MutableState<MapboxMap?>,
    private val context: Context
) : Function3<MapView, MapboxMap, PointAnnotationManager, Unit> {
    override fun invoke(view: MapView, map: MapboxMap, pointsManager: PointAnnotationManager) {
        mapState.value = map
        // Old markers are removed first, so repeated invocations do not stack duplicate markers.
        pointsManager.deleteAll()
        // Items with neither a place nor a track add no marker.
        items.forEach { item ->
            val p = item.place
            val t = item.track
            // An item shows its place when it has one, otherwise its track.
            if (p != null) {
                addPointAnnotation(context, p.lat, p.lng, pointsManager, p.id, "place", p.name, p.categoryId)
            } else if (t != null) {
                addPointAnnotation(context, t.lat, t.lng, pointsManager, t.id, "track", t.name, t.categoryId)
            }
        }
        pointsManager.addClickListener(PointAnnotationClickHandler(map, navController))
    }
}
