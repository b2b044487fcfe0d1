@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import app.common.util.AppUtils
import app.feed.HomeTabViewModel
import app.home.filter.EventActionFilterViewModel
import app.home3.TrackRowClickListener
import app.ui.screens.UiHelpers
import com.bumptech.glide.e
import com.bumptech.glide.h
import app.feed.FollowUsersFeature
import app.state.SystemBarsController
import app.ui.game.GameListViewModel

/**
 * Reruns one of the home tab's screens with its arguments when its restart scope is invalidated;
 * [kind] names the screen: 19 AppUtils.MainScaffold, 22 UiHelpers.setupNavigationHost (the events
 * page), 26 AppUtils.GameScreen (the games page), 27 com.bumptech.glide's e (the places page), 29
 * its h (the tracks page).
 */
class RestartScreenLambda(
    private val navController: NavHostController,
    private val viewModel: Any,
    private val systemBars: SystemBarsController,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedArg: Int) {
        val flags = updateChangedFlags(changed or 1)
        when (kind) {
            19 -> AppUtils.MainScaffold(navController, viewModel as FollowUsersFeature, systemBars, composer, flags)
            22 -> UiHelpers.setupNavigationHost(navController, viewModel as EventActionFilterViewModel, systemBars, composer, flags)
            26 -> AppUtils.GameScreen(navController, viewModel as GameListViewModel, systemBars, composer, flags)
            27 -> e(navController, viewModel as HomeTabViewModel, systemBars, composer, flags)
            else -> h(navController, viewModel as TrackRowClickListener, systemBars, composer, flags)
        }
    }
}
