// Maps the compiled build's shrunk navigation names (navigation-compose's NavHostController, the
// NavDestination and its parent) onto the library's public API.
package V3

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController

typealias B_2 = NavHostController

/** navigate(route) */
fun B_2.m(route: String) = navigate(route)

/** popBackStack() */
fun B_2.n() = popBackStack()

typealias w_2 = NavDestination

object b {
    /** A destination's parent, the step of NavDestination.hierarchy. */
    val Z: (NavDestination) -> NavDestination? = { it.parent }
}

/** navigateUp(): a form left once it is sent (MultiActionLambda kind 5). */
fun B_2.o() = navigateUp()

// ---- app.resultutil.AppScreens.mainScreen.
typealias O_2 = androidx.navigation.Navigator<out NavDestination>
