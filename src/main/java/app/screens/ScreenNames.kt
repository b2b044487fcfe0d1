// Maps the compiled build's made-up holder of a details screen (ScreenComposables, restarted by
// ComposableContentLambda's tag 16 with its Composer) onto the composable that the tree holds for
// it, ProfileUiHelpers.renderDetailsRoute, through app.compose.runComposable. It forwards and holds
// no logic of its own.
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.details.DetailsViewModel
import app.profile.ui.ProfileUiHelpers

object ScreenComposables {
    /** The details route of [viewModel]; renderDetailsRoute takes no modifier, so the route's is not passed on. */
    fun detailsScreen(modifier: Modifier, navController: NavHostController, viewModel: DetailsViewModel, composer: Composer, changed: Int) =
        runComposable(composer, changed) { ProfileUiHelpers.renderDetailsRoute(navController, viewModel) }
}
