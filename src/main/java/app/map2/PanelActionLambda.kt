/*
 * Renders its chosen screen through runComposable with the given composer. Both branches pass the
 * constant 4105 rather than the incoming change flags. The view model is copied to a local before
 * the composable block captures it.
 */
package app.map2

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.compose.runComposable
import app.map.helpers.LayoutUtils
import app.map.helpers.MapScreens
import app.state.SystemBarsController
import kotlin.jvm.internal.Lambda

/**
 * Mode 0 renders the place map and any other mode the track map. Both receive the same
 * navigation, state, index and view model.
 */
class PanelActionLambda(
    val navController: NavController,
    val state: SystemBarsController,
    val index: Int,
    val viewModel: MapViewModel,
    mask: Int,
    val mode: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (this.mode) {
            0 -> {
                val flags = 4105
                val viewModel = this.viewModel
                // PlaceMapScreen and TrackMapLayout take the same four arguments in the same
                // order, so only the mode decides which screen appears.
                runComposable(composer, flags) {
                MapScreens.PlaceMapScreen(
                    this.navController,
                    this.state,
                    this.index,
                    viewModel
                )
                }
            }
            else -> {
                val flags = 4105
                val viewModel = this.viewModel
                runComposable(composer, flags) {
                LayoutUtils.TrackMapLayout(
                    this.navController,
                    this.state,
                    this.index,
                    viewModel
                )
                }
            }
        }
    }
}
