package Ba

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.search.ScreenLambda
import cz.ixderen.arthur.data.model.local.HomeFilters

// The restart of the home header's content (app.resultutil.AppScreens.homeHeaderContent): Ba.j_2
// is app.search.ScreenLambda, whose kind 17 draws it again with the same values.

fun j_2(modifier: Modifier, locationLabel: String, filters: HomeFilters, navController: NavHostController, changed: Int, kind: Int): (Composer, Int) -> Any? {
    val restart = ScreenLambda(modifier, locationLabel, filters, navController, changed, kind)
    return { composer, flags -> restart(composer, flags) }
}
