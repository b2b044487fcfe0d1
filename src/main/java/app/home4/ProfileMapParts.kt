package app.home4

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.map.MapComposables
import app.toolbar.TopBarTitle
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.HomePagingResponse

/* The parts of a user's map (HomeContent's showLocationList) that its code names. */

/** The map's top bar: back, and its title. */
@Composable
fun mapTopAppBar(navController: NavHostController) =
    TopBarTitle(navigateBack = { navController.popBackStack() }, title = stringResource(R.string.main_tab_map))

/** The map of [items] around [location] ([MapScreenBody]) under the top bar's [padding]; [mapViewRef] is the screen's holder of its view. */
@Suppress("UNCHECKED_CAST")
@Composable
fun mapView(padding: PaddingValues, location: Location, items: List<*>, navController: NavHostController, mapViewRef: MutableState<MapView?>, context: Context) {
    val mapState = remember { mutableStateOf<MapboxMap?>(null) }
    MapScreenBody(location, items as List<HomePagingResponse.PagingItem>, navController, mapState, context, padding)
}

/** MapComposables' location map as MapScreenBody names its values: a map that moves when [setViewSource]. */
@Composable
fun MapComposables.locationMap(
    selectedPosition: Location,
    onMapReady: (MapView, MapboxMap, PointAnnotationManager) -> Unit,
    setViewSource: Boolean,
    initialZoomLevel: Double,
) = locationMap(Modifier, selectedPosition, onMapReady, setViewSource, initialZoomLevel)
