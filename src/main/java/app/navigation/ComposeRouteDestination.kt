/*
 * Renders one navigation destination or one pager page, chosen once by routeIndex, whenever its
 * host invokes it with four untyped arguments. For routes 0 to 28 the arguments are cast to an
 * animated content scope, a back stack entry, a Composer and a Number, and some routes read
 * string, int or boolean values from the entry, each with its own fallback. Routes 1 to 28 then
 * find the ViewModelStoreOwner in scope, build a factory and fetch a view model by class inside
 * two nested replaceable groups, and pass it to a screen composable along with the shared
 * navController and systemBars. Any other routeIndex reads the arguments as a pager scope and a
 * page number and draws one of five pages the same way, each inside one more group.
 */
package app.navigation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.action.ActionDetailScreen
import app.factory.ListFactory
import app.photo.edit.GalleryViewModel
import app.photo.edit.SaveResultListener
import app.action.ActionViewModel
import app.ar.ArViewModel
import app.common.util.AppUtils as CommonAppUtils
import androidx.compose.runtime.Composer
import app.dispatch.ComposeStateHelper
import app.binding.common.CommonBindingAdapters
import app.common.util.AppUtils
import app.feed.FollowUsersFeature
import app.hosted.HostedViewModel
import ui.places.PlaceViewModelFactory
import app.feed.HomeTabViewModel as HomeDataViewModel
import app.feed.item.PostsViewModel as FeedItemViewModel
import app.home.filter.EventActionFilterViewModel as NavigationHostViewModel
import app.home3.TrackRowClickListener
import com.bumptech.glide.e
import com.bumptech.glide.h
import app.ui.game.GameListViewModel as GameViewModel
import app.game.launch.GameDetailScreens
import app.game.launch.GameDetailViewModel
import helpers.ComposeHelpers
import app.home.items.HomeViewModelFactory
import app.login.LoginScreen
import app.login.LoginViewModel
import app.map.helpers.LayoutUtils
import app.map.helpers.MapScreens
import app.map.helpers.UiUtils
import app.map.helpers.NavigationScaffold
import app.map4.MapViewModel
import app.maplayer.MapLayerViewModel
import app.map3.ClusterMapScreen
import app.map2.MapViewModel as MapDetailViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController as NavController
import androidx.compose.foundation.pager.PagerScope as PagerContentScope
import app.place.PlaceScreen
import app.place.PlaceViewModel2
import app.place.ui.PlaceDetailScreens
import app.event.ObjectEventViewModel
import gallery.applySystemUi
import app.profile.ui.ProfileUiHelpers
import app.detail.DetailViewModel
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
import app.settings.SettingsRoot
import app.ui2.SettingsScreenHost
import app.ui2.SettingsScreenViewModel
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
 * A four-argument function over untyped values: super(4) declares the arity, and invoke casts each
 * argument to what its branch expects. If a caller passes other types, the first failing cast
 * throws ClassCastException before anything is drawn. Each instance serves exactly one
 * destination, fixed by routeIndex when it is built, so the host needs one instance per route or
 * page set.
 */
public class ComposeRouteDestination : Lambda<Any>, Function4<Any?, Any?, Any?, Any?, Any> {

    // Picks the destination rendered by invoke; any value not listed renders a page of the horizontal pager.
    val routeIndex: Int
    /**
     * Fixed per instance and passed as an argument to every screen this class draws, including the
     * pager pages.
     */
    val navController: NavController
    /**
     * Passed to every screen drawn here except the search host of route 3, which gets only the
     * controller, its model and a Modifier.
     */
    val systemBars: SystemBarsController

    /**
     * No range check is made on routeIndex. For example, 29 or -1 is stored as given, and invoke
     * then expects a pager scope and a page number instead of a back stack entry.
     */
    public constructor(navController: NavController, systemBars: SystemBarsController, routeIndex: Int) : super(4) {
        this.routeIndex = routeIndex
        this.navController = navController
        this.systemBars = systemBars
    }

    /**
     * Takes the two collaborators in the opposite order and fixes routeIndex at 2, the branch that
     * fetches a NavigationViewModel and shows MainApp.
     */
    public constructor(systemBars: SystemBarsController, navController: NavController) : this(navController, systemBars, 2)

    /**
     * In every branch, scopeArg, itemArg and composerArg are cast first. changedArg is cast to
     * Number, either inside the ComposeStateHelper call or, in the pager branch, on its own. The
     * function returns Unit no matter which branch ran or whether it drew anything.
     */
    override fun invoke(scopeArg: Any?, itemArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        // This is a when over distinct integer constants, so the order of the branches has no
        // effect. Route 24 listed after route 26 behaves exactly as if it were in sequence.
        when (routeIndex) {


            // Route 0 is the only route that fetches no view model and opens no replaceable
            // groups. It reads userId from the bundle returned by getEntryArguments and userName
            // from the entry's own arguments.
            0 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val navEntryArguments = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                // Worked cases: "17" becomes 17. "abc", a missing key or a null bundle all become
                // -1. A stored "-1" also stays -1, so the scaffold receives the same value for all
                // of these cases.
                val userId = navEntryArguments?.getString("userId")?.toIntOrNull() ?: -1
                val arguments = backStackEntry.arguments
                // A null arguments bundle or a missing userName reaches the scaffold as an empty
                // string. The composer is passed directly here rather than through runComposable.
                UiUtils.NavigationScaffold(
                    navController,
                    systemBars,
                    arguments?.getString("userName") ?: "",
                    userId,
                    composer,
                    8
                )
            }

            // Routes 1, 2, 3, 10, 24, 26, 27 and 28 read no navigation arguments. They pass the
            // entry to checkEntryArguments under the name "it", and any result is not used.
            1 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                ComposeStateHelper.checkEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "it")
                // This outer group wraps the owner lookup, factory creation and model fetch. Its
                // start must be matched by exactly one endReplaceableGroup. Both groups close
                // before the screen is called, so the screen's own content sits outside them.
                composer.startReplaceableGroup(1890788296)
                // When no ViewModelStoreOwner is in scope, error() throws IllegalStateException
                // with this message. No factory or view model is made in that case.
                val current = currentOwner(composer)
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // viewModelOf accepts a null factory here. In that case it falls back to
                // ViewModelProvider.create with the owner itself, which uses the owner's default
                // factory.
                val factory = ComposeHelpers.createHiltViewModelFactory(current, composer)
                // The inner group covers only the choice of extras and the model fetch. It is
                // ended first and the outer group second, so the two stay nested in the order they
                // were started.
                composer.startReplaceableGroup(1729797275)
                // Owners that implement HasDefaultViewModelProviderFactory, as NavBackStackEntry
                // and ComponentActivity do, supply their own creation extras. Any other owner gets
                // CreationExtras.Empty, so a factory that reads extras from it finds none.
                val extras = if (current is HasDefaultViewModelProviderFactory) {
                    current.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                // ViewModelProvider keys the model by its class in the owner's store. While the
                // same owner is alive, every recomposition gets back the same SettingsViewModel
                // instead of building a new one, and the factory runs only the first time.
                val viewModel = viewModelOf(SettingsViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // AppRoot receives the composer directly, after controller, bars and the fetched
                // SettingsViewModel, unlike routes that wrap their screen in runComposable.
                SettingsRoot.AppRoot(navController, systemBars, viewModel as SettingsViewModel, composer, 8)
            }



            // Follows the same owner, factory and fetch steps as route 1, but for a
            // NavigationViewModel. This is the route that the two-argument constructor selects.
            2 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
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
                // MainApp takes systemBars first and navController second, which is the reverse of
                // the order used by most screens here.
                runComposable(composer, 0) { MainApp(systemBars, navController, viewModel as NavigationViewModel) }
            }

            // Fetches a SearchViewModel from the owner in scope and draws the search host. It is
            // the only route whose screen call leaves out systemBars.
            3 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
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
                // The cast is done before runComposable, so the block only captures an already
                // typed SearchViewModel.
                val searchViewModel = viewModel as SearchViewModel
                // The search host receives the cast view model together with the navController held
                // by this instance and an empty Modifier.
                runComposable(composer, 0) { SearchScreens.drawSearchHost(navController, searchViewModel, androidx.compose.ui.Modifier) }
            }

            // Reads only query, from the bundle that getEntryArguments returns rather than from
            // backStackEntry.arguments.
            4 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                // Routes 4 and 5 differ only in what they list: the search's places here, its
                // tracks there. A missing query reaches the screen as an empty string.
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                val query = bundle?.getString("query")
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
                // Routes 4 and 5 both ask for the PlaceViewModelFactory class. If they share one
                // owner, ViewModelProvider hands both the same instance, since the key is the
                // class.
                val viewModel = viewModelOf(PlaceViewModelFactory::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // The query is non-null by the time it reaches showPlaceSearch. For example, a
                // null bundle gives "", while "cafe" is passed unchanged.
                CommonBindingAdapters.showPlaceSearch(
                    navController,
                    viewModel as PlaceViewModelFactory,
                    query ?: "",
                    systemBars,
                    composer,
                    8
                )
            }

            // Takes the same steps as route 4, with showTrackSearch in place of showPlaceSearch
            // and the same empty-string fallback for a missing query.
            5 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                val query = bundle?.getString("query")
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
                val viewModel = viewModelOf(PlaceViewModelFactory::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                CommonBindingAdapters.showTrackSearch(
                    navController,
                    viewModel as PlaceViewModelFactory,
                    query ?: "",
                    systemBars,
                    composer,
                    8
                )
            }

            // Worked placeId cases: "12" gives 12. "x", a missing key or absent entry arguments
            // give -1, and so does a stored "-1".
            6 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                // Stays null when the bundle or the key is missing. Unlike routes 4 and 5, the
                // null is passed on to SetupNavHost as is.
                val query = bundle?.getString("query")
                // placeId comes from backStackEntry.arguments rather than the bundle above, and
                // falls back to -1 when those arguments are absent or name no place.
                val placeId = backStackEntry.arguments?.getString("placeId")?.toIntOrNull() ?: -1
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
                val viewModel = viewModelOf(HomeViewModelFactory::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // SetupNavHost receives controller, bars, query, model and placeId in that order,
                // and takes the composer directly.
                AppUtils.SetupNavHost(
                    navController,
                    systemBars,
                    query,
                    viewModel as HomeViewModelFactory,
                    placeId,
                    composer,
                    8
                )
            }

            // Fetches a HostedViewModel by the shared owner-and-factory steps and hands it to
            // HostedScreen with the optional query.
            7 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                // Null when the bundle is null or holds no query. There is no empty-string
                // fallback here, unlike routes 4 and 5.
                val query = bundle?.getString("query")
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
                val viewModel = viewModelOf(HostedViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                CommonAppUtils.HostedScreen(
                    navController,
                    systemBars,
                    viewModel as HostedViewModel,
                    query,
                    composer,
                    8
                )
            }

            // The type argument is optional and reaches ClusterMapScreen as it is. Route 27
            // requests the same MapViewModel class, so both routes get one instance when they
            // share an owner.
            8 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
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
                val viewModel = viewModelOf(MapViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // Both the cast to MapViewModel and the captured type are used inside the block
                // given to runComposable.
                runComposable(composer, 0) { ClusterMapScreen(
                    navController,
                    viewModel as MapViewModel,
                    systemBars,
                    type
                ) }
            }










            // Worked objectId cases: "5" gives 5. "-1", "abc", a missing key or a null bundle all
            // give null, so MapScreen never sees -1 from this route.
            9 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                val objectId = bundle?.getString("objectId")?.toIntOrNull()?.takeIf { it != -1 }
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
                // The model class is ArViewModel even though the screen is UiUtils.MapScreen. A
                // different map model class appears in routes 8, 20 and 27.
                val viewModel = viewModelOf(ArViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                runComposable(composer, 0) {
                // MapScreen takes controller, bars, the ArViewModel and the nullable objectId in
                // that order.
                UiUtils.MapScreen(
                    navController,
                    systemBars,
                    viewModel as ArViewModel,
                    objectId,
                )
                }
            }

            // Takes no arguments and draws SettingsScreenHost with a SettingsScreenViewModel.
            // Route 1 uses SettingsViewModel, a different class, so the two routes never share a
            // model through the class key.
            10 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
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
                val viewModel = viewModelOf(SettingsScreenViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val settingsScreenViewModel = viewModel as SettingsScreenViewModel
                runComposable(composer, 0) { SettingsScreenHost(navController, systemBars, settingsScreenViewModel) }
            }

            // isUploadingImages comes from the returned bundle, while objectId and type come from
            // the entry's own arguments. Only type is required.
            11 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                // Falls back to false only when the bundle itself is null. Otherwise the bundle's
                // getBoolean decides the value.
                val isUploadingImages = bundle?.getBoolean("isUploadingImages") ?: false
                // Unlike route 12, a stored -1 is not mapped to null here, so it reaches the
                // upload screen as -1. objectId is null when absent or not a number ("null" for a
                // new item).
                val objectId = backStackEntry.arguments?.getString("objectId")?.toIntOrNull()
                // Read here but checked for null only later, when the arguments for
                // showUploadScreen are evaluated.
                val type = backStackEntry.arguments?.getString("type")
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
                // The model is fetched and cast as a SaveResultListener through the same
                // owner-and-factory steps as the other routes.
                val viewModel = viewModelOf(SaveResultListener::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // A missing type throws NullPointerException with an empty message while the block
                // runs. At that point both groups are already closed and the model already sits in
                // the owner's store.
                runComposable(composer, 0) { ListFactory.showUploadScreen(
                    navController,
                    viewModel as SaveResultListener,
                    type ?: throw NullPointerException(""),
                    objectId,
                    systemBars,
                    isUploadingImages
                ) }
            }

            // Reads the same three arguments as route 11, but maps a stored -1 objectId to null
            // and shows the gallery instead of the upload screen.
            12 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                val isUploadingImages = bundle?.getBoolean("isUploadingImages") ?: false
                // Worked cases: "8" gives 8. "-1", "null" or absent entry arguments give null.
                val objectId = backStackEntry.arguments?.getString("objectId")?.toIntOrNull()?.takeIf { it != -1 }
                val type = backStackEntry.arguments?.getString("type")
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
                val viewModel = viewModelOf(GalleryViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // The type check runs while the arguments of this direct call are evaluated, so a
                // missing type throws NullPointerException before GalleryScreen starts.
                UiHelper.GalleryScreen(
                    navController,
                    viewModel as GalleryViewModel,
                    isUploadingImages,
                    objectId,
                    type ?: throw NullPointerException(""),
                    systemBars,
                    composer,
                    72
                )
            }










            // Reads only postId, which arrives as text from the returned bundle and is parsed to
            // Int.
            13 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                // A stored -1 and a missing postId both give null; the route carries it as text ("null" for a new post).
                val postId = bundle?.getString("postId")?.toIntOrNull()?.takeIf { it != -1 }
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
                // PostDetailViewModel is resolved from the owner in scope, keyed by its class like
                // every model here.
                val viewModel = viewModelOf(PostDetailViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // A null postId is handed to PostDetailScreen unchanged, after controller, model
                // and bars.
                runComposable(composer, 0) { PostDetailScreen(
                    navController,
                    viewModel as PostDetailViewModel,
                    systemBars,
                    postId
                ) }
            }

            // The objectId handling matches routes 9 and 15: text is parsed with toIntOrNull and
            // -1 becomes null. PlaceScreen takes objectId before systemBars.
            14 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                val objectId = bundle?.getString("objectId")?.toIntOrNull()?.takeIf { it != -1 }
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
                // PlaceViewModel2 is a separate class from the PlaceViewModelFactory of routes 4
                // and 5, so these routes get separate instances.
                val viewModel = viewModelOf(PlaceViewModel2::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                runComposable(composer, 0) { PlaceScreen(
                    navController,
                    viewModel as PlaceViewModel2,
                    objectId,
                    systemBars
                ) }
            }

            // Handles objectId exactly as route 14 does. ActionDetailScreen receives an
            // ActionViewModel and the nullable id, then the bars.
            15 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                val objectId = bundle?.getString("objectId")?.toIntOrNull()?.takeIf { it != -1 }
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
                val viewModel = viewModelOf(ActionViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                runComposable(composer, 0) { ActionDetailScreen(
                    navController,
                    viewModel as ActionViewModel,
                    objectId,
                    systemBars
                ) }
            }







            // placeId is read with getInt rather than parsed from text, so it falls back to -1
            // only when the bundle is null. placeName and showCreatedSheet come from the entry's
            // own arguments.
            16 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                val placeId = bundle?.getInt("placeId") ?: -1
                // Null when absent, and passed on to the screen as null.
                val placeName = backStackEntry.arguments?.getString("placeName")
                // For a Bundle, getBoolean returns false for a missing key, so the elvis only
                // takes effect when the entry has no arguments bundle at all.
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
                // PlaceDetailScreen takes controller, model, placeId, placeName, bars and the
                // sheet flag, in that order.
                runComposable(composer, 0) { PlaceDetailScreens.PlaceDetailScreen(
                    navController,
                    viewModel as PlaceDetailViewModel,
                    placeId,
                    placeName,
                    systemBars,
                    showCreatedSheet
                ) }
            }

            // Mirrors route 16 with actionId, actionName and an ObjectEventViewModel, and reads
            // the same showCreatedSheet key.
            17 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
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
                // The argument order matches route 16, with the action id and name in place of the
                // place id and name.
                runComposable(composer, 0) { ObjectEventScreens.ObjectEventScreen(
                    navController,
                    viewModel as ObjectEventViewModel,
                    actionId,
                    actionName,
                    systemBars,
                    showCreatedSheet
                ) }
            }

            // Reads trackId with getInt, falling back to -1 only for a null bundle. trackName is
            // nullable and comes from the entry's arguments.
            18 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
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
                // TrackScreen takes the model before the id and name and takes systemBars last.
                runComposable(composer, 0) { TrackScreen(
                    navController,
                    viewModel as TrackViewModel,
                    trackId,
                    trackName,
                    systemBars
                ) }
            }







            // Reads only gameId, with getInt and a -1 fallback for a null bundle.
            19 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
                val gameId = bundle?.getInt("gameId") ?: -1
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
                val viewModel = viewModelOf(GameDetailViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // GameDetailScreen gets the id after the model and before systemBars.
                runComposable(composer, 0) { GameDetailScreens.GameDetailScreen(
                    navController,
                    viewModel as GameDetailViewModel,
                    gameId,
                    systemBars
                ) }
            }

            // Routes 20, 21 and 22 all request the MapDetailViewModel class. When they share an
            // owner they share one model instance.
            20 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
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
                // PlaceMapScreen takes controller, bars, an id and the model, with the id before
                // the model unlike most screens here.
                runComposable(composer, 0) { MapScreens.PlaceMapScreen(
                    navController,
                    systemBars,
                    placeId,
                    viewModel as MapDetailViewModel
                ) }
            }

            // Reads eventId with getInt and a -1 fallback for a null bundle, then passes it to the
            // same PlaceMapScreen, in the same position where route 20 passes a place id.
            21 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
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
                    systemBars,
                    eventId,
                    viewModel as MapDetailViewModel
                ) }
            }

            // Reads trackId with the same fallback as route 18. The track is drawn by
            // TrackMapLayout with the shared map model class.
            22 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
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
                    systemBars,
                    trackId,
                    viewModel as MapDetailViewModel
                ) }
            }

            // Reads objectId with getInt and a -1 fallback for a null bundle. The DetailViewModel
            // class is also requested by route 25.
            23 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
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
                // The call takes controller, model, objectId and bars, and runs inside
                // runComposable like most routes here.
                runComposable(composer, 0) { ComposeHelpers.applySystemUi(
                    navController,
                    viewModel as DetailViewModel,
                    objectId,
                    systemBars
                ) }
            }

            // Unlike route 23, a null bundle gives objectId 0 rather than -1. initialPage comes
            // from the entry's arguments, and getInt on a Bundle returns 0 for a missing key, so
            // the page defaults to 0 either way.
            25 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
                val bundle = ComposeStateHelper.getEntryArguments(changedArg as Number, scope, "\$this\$composable", backStackEntry, "backStackEntry")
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
                // renderMainScreen takes the bars before the model, then objectId and initialPage.
                runComposable(composer, 0) { ProfileUiHelpers.renderMainScreen(
                    navController,
                    systemBars,
                    viewModel as DetailViewModel,
                    objectId,
                    initialPage
                ) }
            }

            // Takes no arguments. It fetches a FollowUsersFeature model and calls MainScaffold
            // with the composer directly.
            26 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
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
                val viewModel = viewModelOf(FollowUsersFeature::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                CommonAppUtils.MainScaffold(
                    navController,
                    viewModel as FollowUsersFeature,
                    systemBars,
                    composer,
                    72
                )
            }

            // Listed after route 26 but reached only when routeIndex is 24. It takes no arguments
            // and pairs a LoginViewModel with LoginScreen.
            24 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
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
                val viewModel = viewModelOf(LoginViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                runComposable(composer, 0) { LoginScreen(
                    navController,
                    viewModel as LoginViewModel,
                    systemBars
                ) }
            }




            // Requests the same MapViewModel class as route 8 but passes no type. MapRoute
            // receives controller, model and bars.
            27 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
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
                    systemBars
                ) }
            }


            // Fetches a MapLayerViewModel for LayoutContent, which takes the composer directly
            // rather than through runComposable.
            28 -> {
                val scope = scopeArg as ComposableScope
                val backStackEntry = itemArg as NavBackStackEntry
                val composer = composerArg as Composer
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
                val viewModel = viewModelOf(MapLayerViewModel::class.java, current, factory, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                LayoutUtils.LayoutContent(
                    navController,
                    viewModel as MapLayerViewModel,
                    systemBars,
                    composer,
                    8
                )
            }

            else -> {
                // Content of one page of the horizontal pager
                scopeArg as PagerContentScope
                // Any Number is accepted, so an Int page 2 or a Long 2L both select page 2.
                val page = (itemArg as Number).toInt()
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                // Pages 0 to 4 each open their own outer group with a distinct key, so moving to
                // another page replaces the group instead of reusing the previous page's slots.
                // Any other page number opens and closes an empty group and draws nothing.
                when (page) {
                    // Page 0 fetches a FeedItemViewModel with the same owner steps as the routes,
                    // one group deeper, and draws FeedItemRoute while the page group is still
                    // open.
                    0 -> {
                        composer.startReplaceableGroup(-1021086872)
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
                        val viewModel = viewModelOf(FeedItemViewModel::class.java, current, factory, extras)
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        RouteScreens.FeedItemRoute(
                            navController,
                            viewModel as FeedItemViewModel,
                            systemBars,
                            composer,
                            8
                        )
                        // Closes the page group started at the top of this page. It must be
                        // matched even though the two inner groups have already closed.
                        composer.endReplaceableGroup()
                    }

                    // Page 1 fetches a HomeDataViewModel and passes it to e together with the
                    // controller and bars.
                    1 -> {
                        composer.startReplaceableGroup(-1021086634)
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
                        val viewModel = viewModelOf(HomeDataViewModel::class.java, current, factory, extras)
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        e(
                            navController,
                            viewModel as HomeDataViewModel,
                            systemBars,
                            composer,
                            8
                        )
                        // Balances the page-1 group after the call returns.
                        composer.endReplaceableGroup()
                    }

                    // Page 2 fetches a NavigationHostViewModel and draws it through
                    // setupNavigationHost.
                    2 -> {
                        composer.startReplaceableGroup(-1021086395)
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
                        val viewModel = viewModelOf(NavigationHostViewModel::class.java, current, factory, extras)
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        UiHelpers.setupNavigationHost(
                            navController,
                            viewModel as NavigationHostViewModel,
                            systemBars,
                            composer,
                            8
                        )
                        // Balances the page-2 group.
                        composer.endReplaceableGroup()
                    }

                    // Page 3 fetches TrackRowClickListener as a view model and passes it to h with
                    // the controller and bars.
                    3 -> {
                        composer.startReplaceableGroup(-1021086154)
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
                        val viewModel = viewModelOf(TrackRowClickListener::class.java, current, factory, extras)
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        h(
                            navController,
                            viewModel as TrackRowClickListener,
                            systemBars,
                            composer,
                            8
                        )
                        // Balances the page-3 group.
                        composer.endReplaceableGroup()
                    }

                    // Page 4 is the last page with content. It fetches a GameViewModel and calls
                    // GameScreen with the composer directly.
                    4 -> {
                        composer.startReplaceableGroup(-1021085915)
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
                        val viewModel = viewModelOf(GameViewModel::class.java, current, factory, extras)
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        CommonAppUtils.GameScreen(
                            navController,
                            viewModel as GameViewModel,
                            systemBars,
                            composer,
                            8
                        )
                        // Balances the page-4 group.
                        composer.endReplaceableGroup()
                    }

                    else -> {
                        // Pages above 4 and negative pages still start and end a group, with a key
                        // of their own, so that every page leaves the same group structure behind.
                        composer.startReplaceableGroup(-1021085686)
                        composer.endReplaceableGroup()
                    }
                }
            }
        }
        // Every branch reaches this line, so the result is always Unit.
        return Unit
    }
}

// The view-model store owner in scope (LocalViewModelStoreOwner), read on the composer this class drives.
private fun currentOwner(composer: Composer): ViewModelStoreOwner? {
    // Starts as null and is assigned only inside the block. If nothing assigns it, each caller
    // turns the null into the error() call.
    var owner: ViewModelStoreOwner? = null
    // LocalViewModelStoreOwner.current is read within the block given to runComposable on the
    // caller's composer, and it yields null when no owner is found in scope.
    runComposable(composer, 0) { owner = LocalViewModelStoreOwner.current }
    // A null here means no owner was found, and the caller throws IllegalStateException.
    return owner
}

// viewModel(modelClass, owner, factory, extras): the owner's model of that class, made by factory the first time.
private fun <T : ViewModel> viewModelOf(modelClass: Class<T>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras): T =
    if (factory != null) ViewModelProvider.create(owner.viewModelStore, factory, extras)[modelClass]
    else ViewModelProvider.create(owner, extras = extras)[modelClass]
