/*
 * Shows the home screen's list of places as a map under a top bar, and puts category markers on a
 * Mapbox map. showHomeScreen collects the profile and location flows from ProfileViewModel and
 * asks it to fetch paging data for the given tab. Once a paging response with results exists, it
 * passes them with the current location to showLocationList. showLocationList builds a Scaffold
 * with the top bar and a map view that gets the items, the NavHostController and a shared MapView
 * holder. addPointAnnotation creates one marker at a latitude and longitude and attaches its id,
 * type and name as JSON data.
 */
package app.home4

import android.content.Context
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.map4.ClusterIcons
import app.settings.nav.ProfileViewModel
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.HomePagingResponse
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions

@Composable
fun showLocationList(
    items: List<*>,
    location: Location,
    navController: NavHostController,
) {
    val context: Context = LocalContext.current
    // remember keeps the same holder across recompositions, so mapView always receives one shared
    // reference; it starts as null.
    val mapViewRef = remember { mutableStateOf<MapView?>(null) }

    Scaffold(
        topBar = {
            mapTopAppBar(navController)
        },
        content = { padding ->
            mapView(
                padding,
                location,
                items,
                navController,
                mapViewRef,
                context)
        }
    )
}

@Composable
fun showHomeScreen(
    navHostController: NavHostController,
    viewModel: ProfileViewModel,
    tabIndex: Int,
) {
    // Each new emission from either flow triggers a recomposition with the new value.
    val postState = viewModel.profileFlow.collectAsState()
    val locationState = viewModel.locationFlow.collectAsState()

    // Recomputed only when the emitted value changes; a null value gives null items, and any
    // non-null value must be a HomePagingResponse or the cast throws.
    val items = remember(postState.value) {
        (postState.value.value as HomePagingResponse?)?.results
    }

    // Keyed on Unit, so the fetch runs once when this composable enters the composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.fetchLocationPaging(tabIndex)
    }

    // Nothing is shown until the paging response has results
    if (items != null) {
        showLocationList(
            items,
            locationState.value,
            navHostController)
    }
}

fun addPointAnnotation(
    context: Context,
    latitude: Double,
    longitude: Double,
    pointAnnotationManager: PointAnnotationManager,
    markerId: Int,
    markerType: String,
    markerName: String,
    category: Int,
) {
    // fromLngLat takes longitude first, the reverse of this function's parameter order.
    val point = Point.fromLngLat(longitude, latitude)
    val pointAnnotationOptions = PointAnnotationOptions()
        .withPoint(point)
        .withIconImage(ClusterIcons.getCategoryIcon(context, category))
        .withIconAnchor(IconAnchor.BOTTOM)
    // The JSON object is stored on the annotation, for example {"id": 7, "typeZaz": "place",
    // "name": "Hut"}.
    val data = JsonObject().apply {
        add("id", JsonPrimitive(markerId))
        add("typeZaz", JsonPrimitive(markerType))
        add("name", JsonPrimitive(markerName))
    }

    pointAnnotationManager.create(pointAnnotationOptions.withData(data))
}
