package composables

import androidx.compose.runtime.Composer
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.compose.runComposable

/**
 * Written from its caller (com.bumptech.glide.c.b), because the compiled build's body is not in the
 * tree: host hosts [graph] on [navController], starting at the destination [startDestination]. Nothing
 * tells what the flag chooses, so it is left unused.
 */
object NavHosts {
    fun host(navController: NavHostController, startDestination: Int, graph: NavGraph, flag: Boolean, composer: Composer, changed: Int) =
        runComposable(composer, 0) {
            if (graph.startDestinationId != startDestination) graph.setStartDestination(startDestination)
            NavHost(navController, graph)
        }
}
