package app.map.helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.map.MapComposables
import app.map2.CameraToLocationLambda
import app.map2.MapViewModel
import app.map2.TrackRouteLambda
import app.event.firstEvent
import app.map3.MapSystemBarsEffect
import app.map4.ClusterIcons
import app.state.SystemBarsController
import app.theme.AppSpacing
import app.theme.appColors
import app.toolbar.NavigationIconBox
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import cz.ixderen.arthur.R
import ui.photoedit.DataEffects

object MapScreens {
    /**
     * The map of one place or event ([objectId]): its marker in its category's icon, at zoom 15,
     * with the way back and a button to the user's own position. A failed load offers a retry.
     */
    @Composable
    fun PlaceMapScreen(navController: NavController, systemBars: SystemBarsController, objectId: Int, viewModel: MapViewModel) {
        val context = LocalContext.current
        val data by viewModel.scope.collectAsState()
        val location by viewModel.locationDataFlow.collectAsState()
        val mapState = remember { mutableStateOf<MapboxMap?>(null) }
        val isDark = isSystemInDarkTheme()
        LaunchedEffect(systemBars, remember(systemBars, isDark) { MapSystemBarsEffect(systemBars, isDark) })
        LaunchedEffect(objectId) { TrackRouteLambda(viewModel, objectId, 0)() }
        val item = data.firstEvent()
        val latitude = item?.latitude
        val longitude = item?.longitude
        Box(Modifier.fillMaxSize()) {
            if (latitude != null && longitude != null) {
                MapComposables.pointMap(Modifier.fillMaxSize(), latitude, longitude, { _, map, markers ->
                    mapState.value = map
                    markers.deleteAll()
                    markers.create(
                        PointAnnotationOptions().withPoint(Point.fromLngLat(longitude, latitude))
                            .withIconImage(ClusterIcons.getCategoryIcon(context, item.categoryId)).withIconAnchor(IconAnchor.BOTTOM)
                    )
                }, true, 15.0)
                Icon(
                    painterResource(R.drawable.ic_my_location),
                    stringResource(R.string.map_my_location),
                    Modifier.align(Alignment.BottomEnd).navigationBarsPadding().padding(AppSpacing.medium)
                        .clickable(onClick = CameraToLocationLambda(location, mapState)),
                    tint = appColors.primary
                )
            }
            LoadingIndicator(data = data)
            ErrorContent(Modifier.align(Alignment.Center), data, TrackRouteLambda(viewModel, objectId, 0))
            NavigationIconBox(Modifier.statusBarsPadding(), { DataEffects.navigateUpIfNotShown(navController) })
        }
    }
}
