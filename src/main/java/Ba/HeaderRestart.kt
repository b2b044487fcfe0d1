package Ba

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.resultutil.AppScreens
import cz.ixderen.arthur.data.model.local.HomeFilters

// Written from its caller, because the compiled build's body is not in the tree: the restart of the
// home header's content (app.resultutil.AppScreens.homeHeaderContent), Ba.j_2's kind 17.

/** Draws the header's content again with the same values. */
fun j_2(modifier: Modifier, locationLabel: String, filters: HomeFilters, navController: NavHostController, changed: Int, kind: Int): (Composer, Int) -> Any? =
    { composer, _ -> AppScreens.homeHeaderContent(modifier, locationLabel, filters, navController, composer, E0.q_2.W(changed or 1)) }
