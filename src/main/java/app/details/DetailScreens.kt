// DetailScreens written from its caller (app.search.MultiCaseLambda's case 19): the compiled build's body is not in the tree.
package app.details

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.profile.ui.ProfileUiHelpers

/** The made-up holder of a details screen. */
object DetailScreens {
    /** The details route (ProfileUiHelpers.renderDetailsRoute) of [viewModel]; nothing tells what [id] and [title] change. */
    fun Screen(navController: NavController, viewModel: DetailViewModel, id: Int, title: String, composer: Composer, changed: Int) =
        runComposable(composer, 0) { ProfileUiHelpers.renderDetailsRoute(navController as NavHostController, viewModel) }
}
