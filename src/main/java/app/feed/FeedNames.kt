package app.feed

import Y3.c

// Maps the compiled build's made-up names in the home feed onto the classes that hold them.

/** The effect that runs once a suggested profile's follow succeeded: flips its flag, clears the followings cache. */
typealias SuggestionFollowEffect = ProfileFollowToggle

/** The home filters' view model (app.home), which the home screen's wrapper takes. */
typealias HomeViewModel = app.home.HomeViewModel

/** The home filters screen (its content is app.home.HomeScreenContent) in the form the wrapper calls it. */
@androidx.compose.runtime.Composable
fun HomeScreen(viewModel: HomeViewModel, navController: androidx.navigation.NavHostController) =
    screens.ScreenComposables.homeFiltersScreen(navController, viewModel)

/** A paged list's items, as the follow suggestions' list content (MultiStepLambda kind 7) names them. */
typealias PagingItems = androidx.paging.compose.LazyPagingItems<*>

/** The items' current snapshot, as a state (Y3's c). */
@Suppress("UNCHECKED_CAST")
val androidx.paging.compose.LazyPagingItems<*>.snapshotState: androidx.compose.runtime.State<androidx.paging.ItemSnapshotList<*>>
    get() = (this as androidx.paging.compose.LazyPagingItems<Any>).c

// ComposeLambdaDispatcher's case 26 (app.followings): the home pages' tabs under their holder's name.
typealias HomeTabScreen = app.main.MainTabs

// ---- The home header (app.resultutil.AppScreens.homeHeader) takes the home feed's view model as
// app.feed.C_2 and reads its repositories as c_2.

typealias C_2 = HomeTabViewModel

val HomeTabViewModel.c_2 get() = repositories

/** The home feed's view model under the name that app.search.ComposableContentLambda's tag 27 casts it to: the one com.bumptech.glide.e (its c.e) takes. */
typealias FeedViewModel = HomeTabViewModel
