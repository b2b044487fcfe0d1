// EventItem, EventsScreen and EventScreen written from their callers (app.map.ContentDispatchLambda's variant 4,
// app.map.DispatchLambda's variant 6, app.search.MultiCaseLambda's else case): the compiled build's bodies are not in the tree.
package app.events

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.home.filter.EventActionFilterViewModel
import app.state.rememberSystemBarController
import app.ui.screens.UiHelpers
import helpers.ComposeHelpers
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.event.ObjectEventViewModel
import app.event.screens.ObjectEventScreens
import app.search.SearchScreens
import app.state.SystemBarsController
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
                    .replace("{actionName}", Uri.encode(event.title?.replace("\n", "") ?: ""))
                    .replace("{showCreatedSheet}", false.toString()))
            },
            null,
        ) { SearchScreens.drawCategoryIcon(event.categoryId) }

    /**
     * The events (the home's events page, UiHelpers.setupNavigationHost, on the app's events view
     * model) in [padding]; the back action runs [onBack].
     */
    @Composable
    fun EventsScreen(onBack: () -> Unit, navController: NavHostController, padding: PaddingValues) {
        val viewModel: EventActionFilterViewModel = viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer))
        val systemBars = rememberSystemBarController()
        BackHandler(onBack = onBack)
        Box(Modifier.padding(padding)) { UiHelpers.setupNavigationHost(navController, viewModel, systemBars, currentComposer, 8) }
    }
    /** The event [eventId]'s detail under [title] in the compiled call's form (MultiCaseLambda's else case restarts it): the event detail (ObjectEventScreens.ObjectEventScreen) on its own view model. */
    fun EventScreen(navController: NavController, systemBars: SystemBarsController, title: String, eventId: Int, composer: Composer, changed: Int) =
        runComposable(composer, 0) {
            val viewModel: ObjectEventViewModel = viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer))
            ObjectEventScreens.ObjectEventScreen(navController as NavHostController, viewModel, eventId, title, systemBars, false)
        }
}
