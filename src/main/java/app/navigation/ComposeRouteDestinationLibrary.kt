package app.navigation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.action.ActionScreens
import app.action.ActionViewModel
import app.ar.ArViewModel
import app.binding.CommonBindingAdapters
import app.chart.TrackScreenKt
import app.chart.TrackViewModel
import app.cluster.ClusterScreens
import app.common.util.AppUtils as CommonAppUtils
import androidx.compose.runtime.Composer
import app.detail.DetailViewModel
import app.dispatch.ComposeStateHelper
import app.event.ObjectEventViewModel
import app.event.screens.ObjectEventScreens
import app.factory.ListFactory
import app.feed.FollowUsersFeature
import app.feed.item.FeedItemViewModel
import app.game.GameViewModel
import app.game.launch.GameDetailScreens
import app.game.launch.GameDetailViewModel
import helpers.ComposeHelpers
import app.home.data.HomeDataViewModel
import app.home.items.HomeViewModelFactory
import app.home3.TrackRowClickListener
import app.hosted.HostedViewModel
import app.login.LoginScreenKt
import app.login.LoginViewModel
import app.map.helpers.LayoutUtils
import app.map.helpers.MapScreens
import app.map.helpers.UiUtils
import app.map4.MapViewModel
import app.map2.MapViewModel as MapDetailViewModel
import app.maplayer.MapLayerViewModel
import app.navhost.NavigationHostViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController as NavController
import androidx.compose.foundation.pager.PagerScope as PagerContentScope
import app.photo.edit.GalleryViewModel
import app.photo.edit.SaveResultListener
import app.place.PlaceScreenKt
import app.place.PlaceViewModel2
import app.place.ui.PlaceDetailScreens
import app.place.ui.PlaceDetailViewModel
import app.post.PostDetailScreen
import app.post.PostDetailViewModel
import app.profile.ui.ProfileUiHelpers
import app.resultutil.MainApp
import app.routes.RouteScreens
import androidx.compose.animation.AnimatedContentScope as ComposableScope
import app.search.SearchScreens
import app.search.SearchViewModel
import app.settings.SettingsRoot
import app.settings.SettingsViewModel
import app.state.SystemBarsController
import app.ui.screens.UiHelpers
import app.ui.util.UiHelper
import app.ui2.SettingsScaffoldKt
import app.ui2.SettingsScreenViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.compose.runComposable
import com.bumptech.glide.c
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
                ComposeHelpers.applySystemUi(
                    navController,
                    viewModel as DetailViewModel,
                    objectId,
                    modifier,
                    composer,
                    8
                )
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
                ProfileUiHelpers.renderMainScreen(
                    navController,
                    modifier,
                    viewModel as DetailViewModel,
                    objectId,
                    initialPage,
                    composer,
                    8
                )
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
