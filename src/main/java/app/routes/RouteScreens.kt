/*
 * Builds two tab screens, the home feed page and the map tab. FeedItemRoute runs through
 * runComposable and builds one post renderer, which every feed row hands to
 * AnnouncementItemsContent, while HomePageList adds the paging and pull-to-refresh. MapRoute
 * collects the map view model's location, clusters and categories, and keeps the map, its marker
 * manager and a load job in remembered state. The map's creation callback wires these into
 * listeners. Cluster results go from the view model through ClusterAnnotationsSync onto the
 * markers, and the chosen category is passed to each cluster reload started here.
 */
package app.routes

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import app.compose.runComposable
import app.feed.AnnouncementItemsContent
import app.feed.item.PostItemContent
import app.feed.item.PostsViewModel
import app.screen.HomePageList
import app.map.MapComposables
import app.map.PointAnnotationClickHandler
import app.map3.MapSystemBarsEffect
import app.map4.CameraChangeListener
import app.map4.ClusterAnnotationsSync
import app.map4.ConstantIntSupplier
import app.map4.FlyToLocation
import app.map4.LegendOverlay
import app.map4.MapIdleListener
import app.map4.MapViewModel
import app.state.SystemBarsController
import app.theme.AppSpacing
import app.theme.appColors
import app.util.NullChecks
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.CategoriesResponse
import cz.ixderen.arthur.data.model.response.MapClustersResponse
import kotlinx.coroutines.Job
import ui.photoedit.DataEffects

/**
 * A holder with no state of its own; both screens keep their state in composition.
 */
object RouteScreens {
    /**
     * The home pager's posts page (page 0): the feed of posts and announcements around the user,
     * paged in as it scrolls, with the profiles to follow where the feed puts them; a post opens
     * its comments, an announcement its hide and like actions.
     */
    fun FeedItemRoute(navController: NavHostController, viewModel: PostsViewModel, systemBars: SystemBarsController, composer: Composer, changed: Int) =
        runComposable(composer, 0) {
            // Wraps one PostItemContent, remembered per navController and viewModel, as a tracked
            // composable lambda, so every row reuses the same renderer instead of building a new
            // one on each recomposition.
            val postContent = rememberComposableLambda(-1021086700, true, remember(navController, viewModel) { PostItemContent(navController, viewModel) })
            // Each row gives AnnouncementItemsContent its index along with the whole paged list;
            // the false flag and the trailing 0 are passed as they stand.
            HomePageList(viewModel) { index, items ->
                AnnouncementItemsContent(items, viewModel, navController, false, postContent)(this, index, currentComposer, 0)
            }
        }

    /**
     * The main map tab: the clusters of places, events and tracks in view, loaded again as the
     * camera moves and settles, in the category picked above the map (none picked: all). A marker
     * opens its detail, a cluster zooms in; the location button flies to the user's position.
     */
    @Composable
    fun MapRoute(navController: NavHostController, viewModel: MapViewModel, systemBars: SystemBarsController) {
        val context = LocalContext.current
        val location by viewModel.locationDataFlow.collectAsState()
        val clusters by viewModel.clusters.collectAsState()
        val categories by viewModel.allCategories.collectAsState()
        val scope = rememberCoroutineScope()
        // The map and its manager only arrive in the map's creation callback, and the listeners
        // registered there read them later, so they live in state rather than in locals.
        val mapState = remember { mutableStateOf<MapboxMap?>(null) }
        val markers = remember { mutableStateOf<PointAnnotationManager?>(null) }
        // Shared with CameraChangeListener, which keeps the cluster load job here across camera
        // moves.
        val loadingJob = remember { mutableStateOf<Job?>(null) }
        // Survives recreation; ConstantIntSupplier.primary gives the start value, and -1 means no
        // category, as the chip toggle below sets it.
        val selectedCategory = rememberSaveable(init = ConstantIntSupplier.primary)
        // Keyed on context only; it gets the markers state holder itself rather than a manager, so
        // it can see a manager that is set later.
        val sync = remember(context) { ClusterAnnotationsSync(markers, context) }
        val isDark = isSystemInDarkTheme()
        // A dark-theme change builds a new effect object, which restarts this effect with the new
        // value.
        LaunchedEffect(systemBars, remember(systemBars, isDark) { MapSystemBarsEffect(systemBars, isDark) })
        // Pushes each cluster response to the markers as it loads.
        @Suppress("UNCHECKED_CAST")
        DataEffects.runDataEffect(clusters as Data<MapClustersResponse>, { sync.sync(it) }, true)
        // A new map's manager starts empty (back from a detail, say): it gets the clusters already loaded.
        LaunchedEffect(markers.value) { (clusters.value as MapClustersResponse?)?.let { sync.sync(it) } }
        // Picking a chip reloads the clusters for the current view; the map state is passed
        // because it stays null until the map exists.
        LaunchedEffect(selectedCategory.intValue) { NullChecks.refreshClusters(mapState, viewModel::loadClusters, selectedCategory) }

        Box(Modifier.fillMaxSize()) {
            // Runs once the map and its annotation manager are ready; true and 12.0 are passed as
            // they stand.
            MapComposables.locationMap(Modifier.fillMaxSize(), location, { _, map, manager ->
                mapState.value = map
                // Setting this restarts the markers effect above, which draws the clusters already
                // loaded onto the new manager.
                markers.value = manager
                manager.addClickListener(PointAnnotationClickHandler(map, navController))
                // Both listeners reload the clusters for the chosen category: the camera listener
                // while the camera moves, sharing loadingJob, and the idle listener once the map
                // settles.
                map.addOnCameraChangeListener(CameraChangeListener(scope, loadingJob, mapState, viewModel::loadClusters, selectedCategory))
                map.addOnMapIdleListener(MapIdleListener(mapState, viewModel::loadClusters, selectedCategory))
            }, true, 12.0)
            // Only categories flagged isVisibleInFilter get a chip; with no response yet the row
            // is empty.
            val shown = (categories.value as CategoriesResponse?)?.categories.orEmpty().filter { it.isVisibleInFilter }
            LazyRow(Modifier.statusBarsPadding(), contentPadding = PaddingValues(horizontal = AppSpacing.horizontal)) {
                items(shown) { category ->
                    val selected = selectedCategory.intValue == category.id
                    // Tapping the selected chip clears the pick to -1, and any other chip replaces
                    // it, so at most one chip is selected: with 5 picked, tapping 5 gives -1 and
                    // tapping 7 gives 7.
                    FilterChip(selected, { selectedCategory.intValue = if (selected) -1 else category.id }, { Text(category.name) }, Modifier.padding(end = AppSpacing.small))
                }
            }
            // Centered on the map, and shown only while the clusters are loading.
            AnimatedVisibility(clusters.isLoading(), Modifier.align(Alignment.Center)) { LegendOverlay()(this, this@Box) }
            // FlyToLocation is built from this composition's location, so each recomposition hands
            // the click the latest one.
            Icon(
                painterResource(R.drawable.ic_my_location),
                stringResource(R.string.map_my_location),
                Modifier.align(Alignment.BottomEnd).navigationBarsPadding().padding(AppSpacing.medium).clickable(onClick = FlyToLocation(location, mapState)),
                tint = appColors.primary
            )
            // What is around, in the camera view (the AR route without an object).
            Icon(
                painterResource(R.drawable.ar_icon),
                stringResource(R.string.show_in_ar),
                Modifier.align(Alignment.BottomStart).navigationBarsPadding().padding(AppSpacing.medium).clickable { app.map.RouteNavigator(6, navController)() },
                tint = appColors.primary
            )
        }
    }
}
