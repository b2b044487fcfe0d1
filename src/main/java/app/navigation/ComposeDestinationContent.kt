package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.followrequest.FollowRequestsNavHost
import app.home4.ProfileRoute
import app.home4.showHomeScreen
import app.util2.ProfileEditRoute
import app.settings.nav.OtherProfileRoute
import app.login.NavigationAction
import app.profile.screen.RegistrationScreen
import app.game.ui.CreateGroupScreen
import app.groupgame.ui.GameSessionsRoute
import app.groupgame.ui.GroupGamesScreens
import app.game.ui.GroupScreen
import app.game.ui.GroupsScreen
import app.debug.BackendUsageScreen
import app.debug.DetailViewModel
import app.map3.SearchRoute
import com.bumptech.glide.CommentsScreens
import bugreport.BugReportScreen
import app.maplayer.AboutScreen
import app.maplayer.LeaderboardScreen
import app.maplayer.PrivacyPolicyScreen
import app.place.PlaceMapAction
import helpers.ComposeHelpers
import screens.ScreenComposables
import app.profiles.follow.FollowSuggestionsScreen

/**
 * The content of SearchHeaderContent's destinations numbered 0-23 (profile edit and map, menu
 * pages, filters, address pick, comments, registration, groups, the profile tab, ...). Destinations
 * 2-7 (the menu's leaderboard, follow requests, about and privacy policy, the developer options and
 * the backend's usage), 8 (the home filters), 10 (the address pick, type and isNew: app.map3's
 * SearchRoute), 9 (the profiles to follow: app.profiles.follow's FollowSuggestionsScreen), 11
 * (comments), 14 (register: the ways to sign in), 15
 * and 17 (a game's group sessions, a new one), 16 (register/email: the registration's steps), 18
 * (the bug report about objectId), 13 (the places already near a new place's point, lat and lng:
 * PlaceMapAction), 19-21 (the user's groups, a new group, a group's members), 22
 * (register/missing-profile-data), 0 and 1 (the profile's edit and map), 12 (another user's
 * profile) and 23 (the Profile tab) show their screens; the others are not built yet (their
 * files wait in build-excludes.txt), so each shows nothing.
 */
@Composable
fun ComposeDestinationContent(navController: NavHostController, destination: Int, entry: NavBackStackEntry) {
    when (destination) {
        10 -> SearchRoute(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)), entry.arguments?.getString("type"), entry.arguments?.getBoolean("isNew") ?: false)
        11 -> CommentsScreens.showItemsScreen(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)), entry.arguments?.getString("objectId")?.toIntOrNull() ?: -1, currentComposer, 0)
        2 -> LeaderboardScreen(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)))
        4 -> AboutScreen(navController)
        5 -> PrivacyPolicyScreen(navController)
        18 -> BugReportScreen(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)), entry.arguments?.getInt("objectId"))
        8 -> ScreenComposables.homeFiltersScreen(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)))
        6 -> ComposeHelpers.developerOptionsScreen(navController, viewModel<DetailViewModel>(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)), currentComposer, 0)
        7 -> BackendUsageScreen(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)))
        13 -> PlaceMapAction(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)), entry.arguments?.getFloat("lat")?.toDouble() ?: 0.0, entry.arguments?.getFloat("lng")?.toDouble() ?: 0.0)()
        9 -> FollowSuggestionsScreen(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)))
        3 -> FollowRequestsNavHost(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)))
        // The sign-in and registration screens share the Hilt-made SignInViewModel.
        14 -> NavigationAction(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)))()
        16 -> RegistrationScreen(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)))
        22 -> NavigationAction(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)), NavigationAction.UserNavigationActionType.MY_TRIPS)()
        15 -> GameSessionsRoute(entry.arguments?.getInt("gameId") ?: -1, navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)), entry.arguments?.getInt("surveyId"))
        17 -> GroupGamesScreens(navController, entry.arguments?.getInt("gameId") ?: -1, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)))
        19 -> GroupsScreen(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)))
        20 -> CreateGroupScreen(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)))
        0 -> ProfileEditRoute(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)), viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)))
        1 -> showHomeScreen(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)), entry.arguments?.getString("userId")?.toIntOrNull() ?: -1)
        23 -> ProfileRoute(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)), currentComposer, 0)
        12 -> OtherProfileRoute(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)), entry.arguments?.getString("profileId")?.toIntOrNull() ?: -1)
        21 -> GroupScreen(navController, viewModel(factory = ComposeHelpers.createHiltViewModelFactory(LocalViewModelStoreOwner.current, currentComposer)), entry.arguments?.getInt("groupId") ?: -1, entry.arguments?.getString("groupName").orEmpty())
    }
}
