// Maps the compiled build's made-up holder of the home area's see-all list (HomeScreens, called by
// ComposeActionLambda's case 6 with its restart's Composer) onto the composable that the tree
// holds. It forwards and holds no logic of its own.
package app.home

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.common.util.AppUtils
import app.home.items.HomeViewModelFactory
import app.state.SystemBarsController

object HomeScreens {
    /** The see-all list of [query]'s events, held at [placeId] unless it is -1 (AppUtils.SetupNavHost). */
    fun drawHome(navController: NavHostController, systemBars: SystemBarsController, query: String?, viewModel: HomeViewModelFactory, placeId: Int, composer: Composer, changed: Int) =
        AppUtils.SetupNavHost(navController, systemBars, query, viewModel, placeId, composer, changed)
}

/** foundation's LazyListState, as ScrollToItemJob scrolls it. */
typealias ListState = androidx.compose.foundation.lazy.LazyListState
