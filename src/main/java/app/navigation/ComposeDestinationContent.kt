package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.followrequest.FollowRequestsNavHost
import app.map3.SearchRoute
import helpers.ComposeHelpers
import screens.ScreenComposables
import app.profiles.follow.FollowSuggestionsScreen

/**
 * The content of SearchHeaderContent's destinations numbered 0-23 (profile edit and map, menu
 * pages, filters, address pick, comments, registration, groups, the profile tab, ...). Destinations
 * 3 (the menu's follow requests), 8 (the home filters: ScreenComposables.homeFiltersScreen with
 * app.home's HomeViewModel), 9 (the profiles to follow: app.profiles.follow's
 * FollowSuggestionsScreen) and 10 (the address pick, type and isNew: app.map3's SearchRoute)
 * show their screens; the others are not built yet (their files wait in build-excludes.txt), so
 * each shows nothing.
 */
@Composable
fun ComposeDestinationContent(navController: NavHostController, destination: Int, entry: NavBackStackEntry) {
    when (destination) {
        10 -> SearchRoute(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)), entry.arguments?.getString("type"), entry.arguments?.getBoolean("isNew") ?: false)
        8 -> ScreenComposables.homeFiltersScreen(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)))
        9 -> FollowSuggestionsScreen(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)))
        3 -> FollowRequestsNavHost(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)))
    }
}
