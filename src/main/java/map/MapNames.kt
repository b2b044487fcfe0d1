package map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.map.MapComposables
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import cz.ixderen.arthur.data.model.local.Location

/*
 * The map previews' made-up names that the compiled build's forms use, mapped onto the app's map
 * composables (app.map.MapComposables).
 */

/** A map centred on [location] at [zoom]; [onMap] gets the view, map and marker manager. */
@Composable
fun LocationMap(modifier: Modifier, location: Location, onMap: (MapView, MapboxMap, PointAnnotationManager) -> Unit, movable: Boolean, zoom: Double) =
    MapComposables.locationMap(modifier, location, onMap, movable, zoom)

/** The place form's map preview, in the compiled call's form. */
object MapPreviews {
    fun staticMap(modifier: Modifier, location: Location, onMap: (MapView, MapboxMap, PointAnnotationManager) -> Unit, movable: Boolean, zoom: Double, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        app.compose.runComposable(composer, 0) { MapComposables.locationMap(modifier, location, onMap, movable, zoom) }
}

/** A tap on the place form's map preview: the map, to move the place's position. */
class NavigatorAction(private val navigator: androidx.navigation.NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() = navigator.navigate("main/pick/location?type=place")
}
