package app.navigation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.action.ActionViewModel
import app.common.util.AppUtils as CommonAppUtils
import androidx.compose.runtime.Composer
import app.dispatch.ComposeStateHelper
import app.feed.FollowUsersFeature
import app.game.GameViewModel
import helpers.ComposeHelpers
import app.home.items.HomeViewModelFactory
import app.login.LoginViewModel
import app.map.helpers.LayoutUtils
import app.map.helpers.MapScreens
import app.map4.MapViewModel
import app.map3.ClusterMapScreen
import app.map2.MapViewModel as MapDetailViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController as NavController
import androidx.compose.foundation.pager.PagerScope as PagerContentScope
import app.place.PlaceViewModel2
import app.place.ui.PlaceDetailScreens
import app.event.ObjectEventViewModel
import app.detail.DetailViewModel
import app.profile.ui.ProfileUiHelpers
import gallery.applySystemUi
import app.chart.TrackScreen
import app.chart.TrackViewModel
import app.event.screens.ObjectEventScreens
import app.place.ui.PlaceDetailViewModel
import app.post.PostDetailScreen
import app.post.PostDetailViewModel
import app.resultutil.MainApp
import app.routes.RouteScreens
import androidx.compose.animation.AnimatedContentScope as ComposableScope
import app.search.SearchScreens
import app.search.SearchViewModel
import app.settings.SettingsViewModel
import app.state.SystemBarsController
import app.ui.screens.UiHelpers
import app.ui.util.UiHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.compose.runComposable
import kotlin.jvm.internal.Lambda

/**
 * Renders one destination for routeIndex, or one pager page when routeIndex has no branch of its
 * own. invoke takes four untyped arguments and casts each one itself, so a caller passing the
 * wrong types fails with ClassCastException at the first cast.
 */
public class ComposeRouteDestination : Lambda<Any>, Function4<Any?, Any?, Any?, Any?, Any> {

    // Picks the destination rendered by invoke; any value not listed renders a page of the horizontal pager.
    val routeIndex: Int
    val navController: NavController
    val modifier: SystemBarsController

    /**
     * routeIndex is fixed for the life of the instance and is never reassigned. The arity 4 passed
     * to the superclass matches the four parameters of invoke.
     */
    public constructor(navController: NavController, modifier: SystemBarsController, routeIndex: Int) : super(4) {
        this.routeIndex = routeIndex
        this.navController = navController
        this.modifier = modifier
    }

    /**
     * The parameter order is the reverse of the primary constructor. This form always selects
     * route 2, the MainApp destination with a NavigationViewModel.
     */
    public constructor(modifier: SystemBarsController, navController: NavController) : this(navController, modifier, 2)

    /**
     * In every numbered branch, scopeArg must be a ComposableScope, itemArg a NavBackStackEntry,
     * composerArg a Composer and changedArg a Number. The fallback branch instead expects a
     * PagerContentScope and a page number in itemArg. Every path returns Unit.
     */
    override fun invoke(scopeArg: Any?, itemArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (routeIndex) {
            // Their screens are not built yet: these destinations show nothing (their branches
            // stand in ComposeRouteDestinationLibrary.kt, see build-excludes.txt).
            0, 1, 4, 5, 6, 7, 9, 10, 11, 12, 14, 15, 19, 24, 26, 28 -> Unit


            2 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                // This route reads no arguments. The entry is checked under the name "it" before
                // the view model is fetched.
                ComposeStateHelper.checkEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "it")
                composer.startReplaceableGroup(1890788296)
                val current = currentOwner(composer)
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ComposeHelpers.createHiltViewModelFactory(current, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (current is HasDefaultViewModelProviderFactory) {
                    current.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = viewModelOf(NavigationViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // Route 2 is also what the two-argument constructor selects.
                runComposable(composer, 0) { MainApp(modifier, navController, viewModel as NavigationViewModel) }
            }

            3 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                // This route reads no arguments and only checks the entry.
                ComposeStateHelper.checkEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "it")
                composer.startReplaceableGroup(1890788296)
                val current = currentOwner(composer)
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ComposeHelpers.createHiltViewModelFactory(current, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (current is HasDefaultViewModelProviderFactory) {
                    current.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = viewModelOf(SearchViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val searchViewModel = viewModel as SearchViewModel
                // The search host receives the cast view model together with the navController and
                // modifier held by this instance.
                runComposable(composer, 0) { SearchScreens.drawSearchHost(navController, searchViewModel, androidx.compose.ui.Modifier) }
            }

            8 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                // type may be null and is passed to the screen unchanged.
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                val type = bundle?.getString("type")
                composer.startReplaceableGroup(1890788296)
                val current = currentOwner(composer)
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ComposeHelpers.createHiltViewModelFactory(current, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (current is HasDefaultViewModelProviderFactory) {
                    current.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                // Route 27 also fetches a MapViewModel, but renders MapRoute with no type
                // argument.
                val viewModel = viewModelOf(MapViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                runComposable(composer, 0) { ClusterMapScreen(
                    navController,
                    viewModel as MapViewModel,
                    modifier,
                    type
                ) }
            }










            13 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                // A stored -1 and a missing postId both give null.
                val postId = bundle?.getInt("postId")?.takeIf { it != -1 }
                composer.startReplaceableGroup(1890788296)
                val current = currentOwner(composer)
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ComposeHelpers.createHiltViewModelFactory(current, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (current is HasDefaultViewModelProviderFactory) {
                    current.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = viewModelOf(PostDetailViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                runComposable(composer, 0) { PostDetailScreen(
                    navController,
                    viewModel as PostDetailViewModel,
                    modifier,
                    postId
                ) }
            }

            16 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                // placeId falls back to -1 when the bundle is absent. placeName below stays
                // nullable, and showCreatedSheet falls back to false.
                val placeId = bundle?.getInt("placeId") ?: -1
                val placeName = backStackEntry.arguments?.getString("placeName")
                val showCreatedSheet = backStackEntry.arguments?.getBoolean("showCreatedSheet") ?: false
                composer.startReplaceableGroup(1890788296)
                val current = currentOwner(composer)
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ComposeHelpers.createHiltViewModelFactory(current, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (current is HasDefaultViewModelProviderFactory) {
                    current.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = viewModelOf(PlaceDetailViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                runComposable(composer, 0) { PlaceDetailScreens.PlaceDetailScreen(
                    navController,
                    viewModel as PlaceDetailViewModel,
                    placeId,
                    placeName,
                    modifier,
                    showCreatedSheet
                ) }
            }

            17 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                // actionId falls back to -1 when the bundle is absent. actionName stays nullable,
                // and showCreatedSheet falls back to false.
                val actionId = bundle?.getInt("actionId") ?: -1
                val actionName = backStackEntry.arguments?.getString("actionName")
                val showCreatedSheet = backStackEntry.arguments?.getBoolean("showCreatedSheet") ?: false
                composer.startReplaceableGroup(1890788296)
                val current = currentOwner(composer)
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ComposeHelpers.createHiltViewModelFactory(current, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (current is HasDefaultViewModelProviderFactory) {
                    current.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = viewModelOf(ObjectEventViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                runComposable(composer, 0) { ObjectEventScreens.ObjectEventScreen(
                    navController,
                    viewModel as ObjectEventViewModel,
                    actionId,
                    actionName,
                    modifier,
                    showCreatedSheet
                ) }
            }

            18 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                // trackId falls back to -1 when the bundle is absent. trackName stays nullable.
                val trackId = bundle?.getInt("trackId") ?: -1
                val trackName = backStackEntry.arguments?.getString("trackName")
                composer.startReplaceableGroup(1890788296)
                val current = currentOwner(composer)
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ComposeHelpers.createHiltViewModelFactory(current, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (current is HasDefaultViewModelProviderFactory) {
                    current.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = viewModelOf(TrackViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                runComposable(composer, 0) { TrackScreen(
                    navController,
                    viewModel as TrackViewModel,
                    trackId,
                    trackName,
                    modifier
                ) }
            }







            20 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                // placeId falls back to -1 when the bundle is absent.
                val placeId = bundle?.getInt("placeId") ?: -1
                composer.startReplaceableGroup(1890788296)
                val current = currentOwner(composer)
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ComposeHelpers.createHiltViewModelFactory(current, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (current is HasDefaultViewModelProviderFactory) {
                    current.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = viewModelOf(MapDetailViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                runComposable(composer, 0) { MapScreens.PlaceMapScreen(
                    navController,
                    modifier,
                    placeId,
                    viewModel as MapDetailViewModel
                ) }
            }

            21 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                // eventId falls back to -1. This route renders the same PlaceMapScreen with a
                // MapDetailViewModel as route 20, and passes eventId in the position where route
                // 20 passes placeId.
                val eventId = bundle?.getInt("eventId") ?: -1
                composer.startReplaceableGroup(1890788296)
                val current = currentOwner(composer)
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ComposeHelpers.createHiltViewModelFactory(current, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (current is HasDefaultViewModelProviderFactory) {
                    current.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = viewModelOf(MapDetailViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                runComposable(composer, 0) { MapScreens.PlaceMapScreen(
                    navController,
                    modifier,
                    eventId,
                    viewModel as MapDetailViewModel
                ) }
            }

            22 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                // trackId falls back to -1. Routes 20 to 22 all fetch a MapDetailViewModel.
                val trackId = bundle?.getInt("trackId") ?: -1
                composer.startReplaceableGroup(1890788296)
                val current = currentOwner(composer)
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ComposeHelpers.createHiltViewModelFactory(current, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (current is HasDefaultViewModelProviderFactory) {
                    current.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = viewModelOf(MapDetailViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                runComposable(composer, 0) { LayoutUtils.TrackMapLayout(
                    navController,
                    modifier,
                    trackId,
                    viewModel as MapDetailViewModel
                ) }
            }

            23 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                // A missing objectId falls back to -1. Unlike routes 9 and 13 to 15, -1 is passed
                // on as it is and is not turned into null.
                val objectId = bundle?.getInt("objectId") ?: -1
                composer.startReplaceableGroup(1890788296)
                val current = currentOwner(composer)
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ComposeHelpers.createHiltViewModelFactory(current, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (current is HasDefaultViewModelProviderFactory) {
                    current.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = viewModelOf(DetailViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                runComposable(composer, 0) { ComposeHelpers.applySystemUi(
                    navController,
                    viewModel as DetailViewModel,
                    objectId,
                    modifier
                ) }
            }

            25 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                // Both objectId and initialPage fall back to 0 here, not -1. This route shares the
                // DetailViewModel class with route 23 but renders a different screen.
                val objectId = bundle?.getInt("objectId") ?: 0
                val initialPage = backStackEntry.arguments?.getInt("initialPage") ?: 0
                composer.startReplaceableGroup(1890788296)
                val current = currentOwner(composer)
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ComposeHelpers.createHiltViewModelFactory(current, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (current is HasDefaultViewModelProviderFactory) {
                    current.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = viewModelOf(DetailViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                runComposable(composer, 0) { ProfileUiHelpers.renderMainScreen(
                    navController,
                    modifier,
                    viewModel as DetailViewModel,
                    objectId,
                    initialPage
                ) }
            }





            27 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                // This route reads no arguments and only checks the entry.
                ComposeStateHelper.checkEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "it")
                composer.startReplaceableGroup(1890788296)
                val current = currentOwner(composer)
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ComposeHelpers.createHiltViewModelFactory(current, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (current is HasDefaultViewModelProviderFactory) {
                    current.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = viewModelOf(MapViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                runComposable(composer, 0) { RouteScreens.MapRoute(
                    navController,
                    viewModel as MapViewModel,
                    modifier
                ) }
            }


            else -> {
                // Content of one page of the horizontal pager
                scopeArg as PagerContentScope
                // Pages 0 to 4 each render one screen. Any other value renders nothing.
                val page = (itemArg as Number).toInt()
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                // Each page wraps its whole content, including the view model lookup, in an outer
                // group with its own key. That group is opened first and closed last.
                when (page) {
                    // Pages 0-4 wait for their screens (ComposeRouteDestinationLibrary.kt) and show nothing yet.





                    else -> {
                        // Any other page, including a negative one, opens and immediately closes
                        // an empty group. No view model is fetched and nothing is drawn.
                        composer.startReplaceableGroup(-1021085686)
                        composer.endReplaceableGroup()
                    }
                }
            }
        }
        // The result is always Unit. Each branch draws through the composer and returns nothing of
        // its own.
        return Unit
    }
}

// The view-model store owner in scope (LocalViewModelStoreOwner), read on the composer this class drives.
private fun currentOwner(composer: Composer): ViewModelStoreOwner? {
    var owner: ViewModelStoreOwner? = null
    runComposable(composer, 0) { owner = LocalViewModelStoreOwner.current }
    return owner
}

// viewModel(modelClass, owner, factory, extras): the owner's model of that class, made by factory the first time.
private fun <T : ViewModel> viewModelOf(modelClass: Class<T>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras): T =
    if (factory != null) ViewModelProvider.create(owner.viewModelStore, factory, extras)[modelClass]
    else ViewModelProvider.create(owner, extras = extras)[modelClass]
