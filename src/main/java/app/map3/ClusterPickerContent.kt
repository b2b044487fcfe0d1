/*
 * Shows the location picker's map screen and, separately, the status bar effect that lets a map
 * show beneath the status bar. ClusterPickerContent stacks four layers in one full-size Box: the
 * map, a pin fixed at the Box's centre, a back button, and a bottom column with the location and
 * confirm buttons. The map's ready callback puts the map into the caller's mapState holder. The
 * idle listener, the fly-to action and the confirm reporter all read the map from that shared
 * holder rather than from the callback. MapSystemBarsEffect is a suspend function object that sets
 * the status bar's colour when invoked.
 */
package app.map3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.map.MapComposables
import app.state.DEFAULT_COLOR_TRANSFORM
import app.state.SystemBarsController
import app.theme.AppSpacing
import app.theme.appColors
import app.toolbar.NavigationIconBox
import app.ui.screens.UiHelpers
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.MapClustersRequest
import kotlinx.coroutines.CoroutineScope
import ui.photoedit.DataEffects

/**
 * The location picker's map: a movable map of the clusters around [location], loaded whenever it
 * settles, with a pin at its centre. Confirming reports the centre to [onLocationFound] and leaves;
 * the location button flies back to [location].
 */
@Composable
internal fun ClusterPickerContent(
    location: Location,
    loadClusters: (MapClustersRequest) -> Unit,
    mapState: MutableState<MapboxMap?>,
    annotationManager: MutableState<PointAnnotationManager?>,
    navController: NavHostController,
    onLocationFound: (Location) -> Unit
) {
    Box(Modifier.fillMaxSize()) {
        // The ready callback ignores its first argument and takes the map and its annotation
        // manager.
        MapComposables.locationMap(Modifier.fillMaxSize(), location, { _, map, manager ->
            // Both holders are filled before the idle listener reads them.
            mapState.value = map
            annotationManager.value = manager
            // Registering the listener here means cluster loads can only start once a map exists.
            map.addOnMapIdleListener(MapIdleClusterListener(mapState, loadClusters))
        }, true, 14.0)
        // With bottom padding equal to its size, the icon fills the top half of a box twice its
        // height, so its bottom edge sits exactly at the map's centre. The null description keeps
        // the pin out of accessibility.
        Icon(painterResource(R.drawable.ic_map_pin), null, Modifier.align(Alignment.Center).padding(bottom = AppSpacing.large).size(AppSpacing.large), tint = appColors.primary)
        // statusBarsPadding keeps the back button below the status bar, which the map draws under.
        NavigationIconBox(Modifier.statusBarsPadding(), { DataEffects.navigateUpIfNotShown(navController) })
        // End alignment puts the location button at the right edge of a column as wide as its
        // widest child.
        Column(Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(bottom = AppSpacing.bottom), horizontalAlignment = Alignment.End) {
            // CameraFlyToLocation is itself the click function, capturing the initial location and
            // the shared map holder.
            Icon(
                painterResource(R.drawable.ic_my_location),
                stringResource(R.string.map_my_location),
                Modifier.padding(AppSpacing.medium).clickable(onClick = CameraFlyToLocation(location, mapState)),
                tint = appColors.primary
            )
            UiHelpers.showActionButton(0, 1, currentComposer, null, CameraCenterReporter(navController, mapState, onLocationFound), stringResource(R.string.map_pick_confirm), true)
        }
    }
}

/** Lets a map show under a see-through status bar, with dark icons on the light theme. */
class MapSystemBarsEffect(private val systemBars: SystemBarsController, private val isDark: Boolean) : suspend (CoroutineScope) -> Unit {
    /**
     * The effect takes no action with the scope it is given.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The second argument is true only when not dark, which per the class comment gives dark
        // icons on the light theme.
        systemBars.setStatusBarColor(Color.Transparent, !isDark, DEFAULT_COLOR_TRANSFORM)
    }
}
