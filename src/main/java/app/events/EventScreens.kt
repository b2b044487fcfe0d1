// EventItem and EventScreen written from their callers (app.map.ContentDispatchLambda's variant 4, app.search.MultiCaseLambda's else case): the compiled build's body is not in the tree.
package app.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.event.ObjectEventViewModel
import app.event.screens.ObjectEventScreens
import app.search.SearchScreens
import app.state.SystemBarsController
import helpers.ComposeHelpers
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2

object EventScreens {
    /** The [event]'s card (its title, distance and category), which opens its detail (main/action, as the home list's action items do). */
    @Composable
    fun EventItem(event: ObjectEventV2, index: Int, navController: NavHostController) =
        SearchScreens.drawInfoCard(
            null, event.title, event.distanceFormattedList, null,
            {
                navController.navigate("main/action?actionId={actionId}&actionName={actionName}&showCreatedSheet={showCreatedSheet}"
                    .replace("{actionId}", event.id.toString())
                    .replace("{actionName}", event.title?.replace("\n", "") ?: "")
                    .replace("{showCreatedSheet}", false.toString()))
            },
            null,
        ) { SearchScreens.drawCategoryIcon(event.categoryId) }

    /** The event [eventId]'s detail under [title] in the compiled call's form (MultiCaseLambda's else case restarts it): the event detail (ObjectEventScreens.ObjectEventScreen) on its own view model. */
    fun EventScreen(navController: NavController, systemBars: SystemBarsController, title: String, eventId: Int, composer: Composer, changed: Int) =
        runComposable(composer, 0) {
            val viewModel: ObjectEventViewModel = viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer))
            ObjectEventScreens.ObjectEventScreen(navController as NavHostController, viewModel, eventId, title, systemBars, false)
        }
}
