package ja

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.feed.HomeTabViewModel
import app.resultutil.AppScreens

// Written from its caller, because the compiled build's body is not in the tree: the restart of the
// home header (app.resultutil.AppScreens.homeHeader).

/** Draws the header again with the same view model. */
fun q_2(viewModel: HomeTabViewModel, navController: NavHostController, changed: Int): (Composer, Int) -> Any? =
    { composer, _ -> AppScreens.homeHeader(viewModel, navController, composer, E0.q_2.W(changed or 1)) }
