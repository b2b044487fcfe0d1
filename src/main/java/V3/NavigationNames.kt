// Maps the compiled build's shrunk navigation names (navigation-compose's NavHostController) onto
// the library's public API.
package V3

import androidx.navigation.NavHostController

typealias B_2 = NavHostController

/** navigate(route) */
fun B_2.m(route: String) = navigate(route)

/** popBackStack() */
fun B_2.n() = popBackStack()
