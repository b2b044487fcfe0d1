// Maps the compiled build's shrunk navigation names (androidx.navigation's NavController) onto the
// library's public API.
package V3

import androidx.navigation.NavController

typealias B_2 = NavController

/** navigate(route) */
fun B_2.m(route: String) = navigate(route)

/** popBackStack() */
fun B_2.n() = popBackStack()
