// Maps the compiled build's made-up holders of app.screens (ScreenHelper, ScreenComposables, which restart lambdas
// call with their Composer) onto the composables the tree builds under other names.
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

object ScreenComposables {
    /** The profile's sign-in prompt (t7.b.f, ProfileSignInPrompt), app.search.MultiCaseLambda case 6. */
    fun Screen(modifier: androidx.compose.ui.Modifier, navController: NavController, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        t7.b.f(modifier, navController as NavHostController, onClick, composer, changed, defaults)
}
