/*
 * Shows the cluster picker map. ClusterMapScreen collects location and cluster data from
 * MapViewModel, keeps the system bars effect running and hands everything to ClusterMapContent.
 * ClusterMapContent owns the map and annotation manager state, shares both with
 * ClusterPickerContent, and each time the cluster data effect fires it clears all markers and
 * draws one per returned point. A picked location goes back through onLocationFound to the view
 * model.
 */
package app.map3

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.state.SystemBarsController
import app.map4.ClusterIcons
import app.map4.MapViewModel
import ui.photoedit.DataEffects
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.MapClustersRequest
import cz.ixderen.arthur.data.model.response.MapClustersResponse

@Composable
internal fun ClusterMapContent(
    navController: NavHostController,
    location: Location,
    onLocationFound: (Location) -> Unit,
    data: Data<*>,
    loadClusters: (MapClustersRequest) -> Unit
) {
    val clusterContext = LocalContext.current
    // Both holders start null and are not set in this file; they are passed to
    // ClusterPickerContent, and while the annotation manager is null the markers below are
    // skipped.
    val map = remember { mutableStateOf<MapboxMap?>(null) }
    val annotationApiPlugin = remember { mutableStateOf<PointAnnotationManager?>(null) }

    DataEffects.runDataEffect(
        data as Data<MapClustersResponse>,
        { data: MapClustersResponse ->
            annotationApiPlugin.value?.deleteAll()
            data.points.forEach { c ->
                val point = PointAnnotationOptions()
                    .withPoint(
                        Point.fromLngLat(
                            c.lng,
                            c.lat
                        )
                    )
                    .withIconImage(ClusterIcons.createPointIcon(clusterContext, c))
                    .withIconAnchor(IconAnchor.BOTTOM)
                // isCluster is always stored, while id, typeZaz and name are added only when the
                // point has them, so readers of the annotation data must allow them to be absent.
                val data = JsonObject().apply {
                    add("isCluster", JsonPrimitive(c.isCluster()))
                    c.eventId?.run { add("id", JsonPrimitive(this)) }
                    c.typZaz?.run { add("typeZaz", JsonPrimitive(this)) }
                    c.name?.run { add("name", JsonPrimitive(this)) }
                }
                annotationApiPlugin.value?.create(point.withData(data))
            }
        },
        true
    )
    Scaffold {
        ClusterPickerContent(location, loadClusters, map, annotationApiPlugin, navController, onLocationFound)
    }
}

@Composable
fun ClusterMapScreen(
    navHostController: NavHostController,
    mapViewModel: MapViewModel,
    systemUiController: SystemBarsController,
    noMapAvailable: String?,
) {
    val location by mapViewModel.locationFlow.collectAsState()
    val data by mapViewModel.clusters.collectAsState()
    val isDark = isSystemInDarkTheme()
    val setSystemBars = remember(systemUiController, isDark) {
        MapSystemBarsEffect(systemUiController, isDark)
    }
    // setSystemBars is passed as the effect block itself, with systemUiController as the only key.
    LaunchedEffect(systemUiController, setSystemBars)
    ClusterMapContent(
        navHostController,
        location,
        { picked -> if (noMapAvailable != null) mapViewModel.updateTypedLocation(noMapAvailable, picked) else mapViewModel.updateLocation(picked, null, false) },
        data,
        mapViewModel::loadClusters
    )
}
