// Maps the compiled build's made-up holder ScreenComposables, restarted by ComposableContentLambda's
// tags 11 and 16 with its Composer, onto navigation-compose's LocalOwnersProvider and the tree's
// ProfileUiHelpers.renderDetailsRoute, through app.compose.runComposable. It forwards and holds no
// logic of its own.
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import app.common.util.composableLambdaOf
import app.compose.runComposable
import app.details.DetailsViewModel
import app.profile.ui.ProfileUiHelpers

object ScreenComposables {
    /** The details route of [viewModel]; renderDetailsRoute takes no modifier, so the route's is not passed on. */
    fun detailsScreen(modifier: Modifier, navController: NavHostController, viewModel: DetailsViewModel, composer: Composer, changed: Int) =
        runComposable(composer, changed) { ProfileUiHelpers.renderDetailsRoute(navController, viewModel) }

    /** [content] with [entry] as its lifecycle, view-model store and saved-state owner (LocalOwnersProvider). */
    fun provideEntryOwners(entry: NavBackStackEntry, holder: SaveableStateHolder, content: Any, composer: Composer, changed: Int) =
        runComposable(composer, changed) { entry.LocalOwnersProvider(holder, composableLambdaOf(content)) }
}
