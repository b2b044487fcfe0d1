// Maps the compiled build's made-up holder of the map screen (MapScreenKt, which a restart lambda
// calls with its Composer) onto ClusterMapScreen.
package app.map3

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.map4.MapViewModel
import app.state.SystemBarsController

object MapScreenKt {
    /** ClusterMapScreen on the Composer of a restart lambda (app.search.ScreenLambda kind 10). */
    fun MapScreen(navController: NavController, viewModel: MapViewModel, systemBars: SystemBarsController, noMapAvailable: String?, composer: Composer, changed: Int) =
        runComposable(composer, changed) { ClusterMapScreen(navController as NavHostController, viewModel, systemBars, noMapAvailable) }
}
