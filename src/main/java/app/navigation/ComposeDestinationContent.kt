package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.followrequest.FollowRequestsNavHost
import helpers.ComposeHelpers

/**
 * The content of SearchHeaderContent's destinations numbered 0-23 (profile edit and map, menu
 * pages, filters, address pick, comments, registration, groups, the profile tab, ...). Destination
 * 3 (the menu's follow requests) shows its screen; the others are not built yet (their files wait
 * in build-excludes.txt), so each shows nothing.
 */
@Composable
fun ComposeDestinationContent(navController: NavHostController, destination: Int, entry: NavBackStackEntry) {
    when (destination) {
        3 -> FollowRequestsNavHost(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)))
    }
}
