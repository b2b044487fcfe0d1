package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.followrequest.FollowRequestsNavHost
import app.debug.BackendUsageScreen
import app.debug.DetailViewModel
import app.map3.SearchRoute
import bugreport.BugReportScreen
import app.maplayer.AboutScreen
import app.maplayer.LeaderboardScreen
import app.maplayer.PrivacyPolicyScreen
import helpers.ComposeHelpers

/**
 * The content of SearchHeaderContent's destinations numbered 0-23 (profile edit and map, menu
 * pages, filters, address pick, comments, registration, groups, the profile tab, ...). Destinations
 * 2-7 (the menu's leaderboard, follow requests, about and privacy policy, the developer options and
 * the backend's usage), 10 (the address pick, type and isNew: app.map3's SearchRoute) and 18 (the
 * bug report about objectId) show their screens; the others are not built yet (their
 * files wait in build-excludes.txt), so each shows nothing.
 */
@Composable
fun ComposeDestinationContent(navController: NavHostController, destination: Int, entry: NavBackStackEntry) {
    when (destination) {
        10 -> SearchRoute(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)), entry.arguments?.getString("type"), entry.arguments?.getBoolean("isNew") ?: false)
        2 -> LeaderboardScreen(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)))
        4 -> AboutScreen(navController)
        5 -> PrivacyPolicyScreen(navController)
        18 -> BugReportScreen(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)), entry.arguments?.getInt("objectId"))
        6 -> ComposeHelpers.developerOptionsScreen(navController, viewModel<DetailViewModel>(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)), currentComposer, 0)
        7 -> BackendUsageScreen(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)))
        3 -> FollowRequestsNavHost(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)))
    }
}
