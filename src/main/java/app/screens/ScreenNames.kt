// Maps the compiled build's made-up holders of app.screens (ScreenHelper, ScreenComposables, which restart lambdas
// call with their Composer) onto the composables the tree builds under other names, and navigation-compose's
// LocalOwnersProvider, through app.compose.runComposable. They forward and hold no logic of their own.
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.LocalOwnersProvider
import app.binding.common.CommonBindingAdapters
import app.common.util.composableLambdaOf
import app.compose.runComposable
import app.details.DetailsViewModel
import app.profile.ui.ProfileUiHelpers
import app.state.SystemBarsController
import ui.places.PlaceViewModelFactory

object ScreenHelper {
    /** The see-all list of a search's places (CommonBindingAdapters.showPlaceSearch), app.search.ScreenLambda kind 1. */
    fun ConfirmDialogRow(navController: NavController, viewModel: PlaceViewModelFactory, query: String, systemBars: SystemBarsController, composer: Composer, changed: Int) =
        CommonBindingAdapters.showPlaceSearch(navController as NavHostController, viewModel, query, systemBars, composer, changed)
}

object ScreenComposables {
    /** The profile's sign-in prompt (t7.b.f, ProfileSignInPrompt), app.search.MultiCaseLambda case 6. */
    fun Screen(modifier: Modifier, navController: NavController, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        t7.b.f(modifier, navController as NavHostController, onClick, composer, changed, defaults)

    /** The details route of [viewModel]; renderDetailsRoute takes no modifier, so the route's is not passed on. */
    fun detailsScreen(modifier: Modifier, navController: NavHostController, viewModel: DetailsViewModel, composer: Composer, changed: Int) =
        runComposable(composer, changed) { ProfileUiHelpers.renderDetailsRoute(navController, viewModel) }

    /** [content] with [entry] as its lifecycle, view-model store and saved-state owner (LocalOwnersProvider). */
    fun provideEntryOwners(entry: NavBackStackEntry, holder: SaveableStateHolder, content: Any, composer: Composer, changed: Int) =
        runComposable(composer, changed) { entry.LocalOwnersProvider(holder, composableLambdaOf(content)) }
}

// app.map.DispatchLambda's variant 9: the compiled build's items screen of a padding, a
// NavHostController, a list and an Int is the gallery's grid (ComposeHelpers.itemGrid, which
// gallery.GalleryContentLambda draws through), which takes the same values in the same order.
object ListScreens {
    /** The grid of [items] in [padding] (ComposeHelpers.itemGrid), each opening the pager of [objectId] at its place. */
    @androidx.compose.runtime.Composable
    fun ItemsScreen(padding: androidx.compose.foundation.layout.PaddingValues, navController: NavHostController, items: List<*>, objectId: Int) =
        helpers.ComposeHelpers.itemGrid(padding, navController, items, objectId, androidx.compose.runtime.currentComposer, 0)
}
