package app.main

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.feed.FollowUsersFeature
import app.map.RouteNavigator
import app.state.SystemBarsController
import cz.ixderen.arthur.R
import kotlinx.coroutines.CoroutineScope

// The pieces of the home tab's scaffold (AppUtils.MainScaffold and LayoutScreen) that the compiled
// build's missing classes held: its top bar, its page tabs and pager setup, and its system bars.

/** The home pager's pages: posts, places, events, tracks and games (ComposeRouteDestination's pages 0-4). */
object PagerSetup {
    val initialPage: () -> MutableIntState = { mutableIntStateOf(0) }
    val pageCount: () -> Int = { 5 }
}

/** The panel under the tabs slides in from above and back out. */
object PanelOffsets {
    val enterOffset: (Int) -> Int = { -it }
    val exitOffset: (Int) -> Int = { -it }
}

private val tabLabels = intArrayOf(R.string.home_tab_posts, R.string.home_tab_places, R.string.home_tab_events, R.string.home_tab_tracks, R.string.home_tab_games)

object MainTabs {
    /** The pages' tabs, [selected] marked; a tap hands its index to [onSelect]. */
    fun tabs(modifier: Modifier, selected: Int, onSelect: (Int) -> Unit, composer: Composer, changed: Int) = runComposable(composer, 0) {
        ScrollableTabRow(selected, modifier) {
            tabLabels.forEachIndexed { index, label ->
                Tab(selected == index, { onSelect(index) }, text = { Text(stringResource(label)) })
            }
        }
    }
}

/** The home tab's top bar: people to follow, the filters and the search (RouteNavigator's kinds 16, 14 and 15). */
class MainTopBarContent(private val viewModel: FollowUsersFeature, private val navController: NavHostController) : (Composer, Int) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, 0) {
        TopAppBar(
            title = { Text(stringResource(R.string.app_name)) },
            actions = {
                IconButton({ RouteNavigator(16, navController)() }) { Icon(Icons.Default.Person, stringResource(R.string.follow_suggestions_title)) }
                IconButton({ RouteNavigator(14, navController)() }) { Icon(Icons.Default.List, stringResource(R.string.home_filters_title)) }
                IconButton({ RouteNavigator(15, navController)() }) { Icon(Icons.Default.Search, stringResource(R.string.home_search)) }
            },
        )
    }
}

/** Clear system bars over the home tab, with dark icons in the light theme. */
class SystemBarsEffect(private val systemBars: SystemBarsController, private val darkTheme: Boolean, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = systemBars.setSystemBarsColor(Color.Transparent, darkIcons = !darkTheme)
}

/** The app's navigation host (UiHelper.MainNavHost), in the compiled form that its restart lambda (ComposeLambda case 3) calls. */
object NavigationScreen {
    fun content(navController: androidx.navigation.NavController, systemBars: SystemBarsController, composer: Composer, changed: Int) =
        app.ui.util.UiHelper.MainNavHost(navController as NavHostController, systemBars, composer, changed)
}
