// Written from its callers (app.search.ComposableContentLambda's tag 5, its restart) because the compiled build's
// body is not in the tree.
package app.location

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.locationmodel.LocationViewModel
import app.navigation.popBackStackSafely
import app.toolbar.TopBarTitle
import cz.ixderen.arthur.data.model.local.Location

object LocationScreen {
    /** [location] on the map (map.LocationMap) under the back bar; nothing of [viewModel] is read. */
    fun content(location: Location, navController: NavHostController, viewModel: LocationViewModel, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            Column(Modifier.fillMaxSize()) {
                TopBarTitle(navigateBack = navController::popBackStackSafely, title = null)
                map.LocationMap(Modifier.fillMaxSize(), location, { _, _, _ -> }, true, 15.0)
            }
        }
}
