package app.feed

// Maps the compiled build's made-up names in the home feed onto the classes that hold them.

/** The effect that runs once a suggested profile's follow succeeded: flips its flag, clears the followings cache. */
typealias SuggestionFollowEffect = ProfileFollowToggle

/** The home filters' view model (app.home), which the home screen's wrapper takes. */
typealias HomeViewModel = app.home.HomeViewModel

/** The home filters screen (its content is app.home.HomeScreenContent) in the form the wrapper calls it. */
@androidx.compose.runtime.Composable
fun HomeScreen(viewModel: HomeViewModel, navController: androidx.navigation.NavHostController) =
    screens.ScreenComposables.homeFiltersScreen(navController, viewModel)

// ---- The home header (app.resultutil.AppScreens.homeHeader) takes the home feed's view model as
// app.feed.C_2 and reads its repositories as c_2.

typealias C_2 = HomeTabViewModel

val HomeTabViewModel.c_2 get() = repositories
