/*
 * When invoked, reads the center of the map camera and reports it through onLocationFound as a
 * Location.Success. It then navigates up, and navigates up a second time if the route it reaches
 * starts with the address picker prefix.
 */
package app.map3

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.mapbox.maps.MapboxMap
import ui.photoedit.DataEffects
import cz.ixderen.arthur.data.model.local.Location

class CameraCenterReporter(
    private val navController: NavHostController,
    private val mapState: MutableState<MapboxMap?>,
    private val onLocationFound: (Location) -> Unit
) : () -> Unit {

    override fun invoke() {
        // With no map or no camera center yet, nothing is reported, but the navigation below still
        // runs.
        mapState.value?.cameraState?.center?.let { point ->
            val location = Location.Success(
                point.latitude(),
                point.longitude(),
                point.altitude(),
                "",
                true
            )
            onLocationFound.invoke(location)
        }
        DataEffects.navigateUpIfNotShown(navController)
        // Up once more only past the address picker that opened the map; a form that opened it stays.
        if (navController.currentDestination?.route?.startsWith("main/pick/address") != true) return
        DataEffects.navigateUpIfNotShown(navController)
    }
}
