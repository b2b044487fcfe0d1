// Maps the compiled build's made-up holder of app.screens (ScreenHelper, which a restart lambda
// calls with its Composer) onto the composable the tree builds under another name.
package app.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.binding.common.CommonBindingAdapters
import app.state.SystemBarsController
import ui.places.PlaceViewModelFactory

object ScreenHelper {
    /** The see-all list of a search's places (CommonBindingAdapters.showPlaceSearch), app.search.ScreenLambda kind 1. */
    fun ConfirmDialogRow(navController: NavController, viewModel: PlaceViewModelFactory, query: String, systemBars: SystemBarsController, composer: Composer, changed: Int) =
        CommonBindingAdapters.showPlaceSearch(navController as NavHostController, viewModel, query, systemBars, composer, changed)
}
