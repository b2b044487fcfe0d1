package lazymeasure

import androidx.compose.runtime.Composer
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController

/**
 * Written from its caller (com.bumptech.glide.c.b), because the compiled build's restart lambda is
 * not in the tree: its kind 6 hosts the graph again.
 */
class NavHostRestart(
    private val navController: NavHostController,
    private val graph: NavGraph,
    private val startDestination: Int,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        com.bumptech.glide.b(navController, graph, startDestination, composer, E0.q_2.W(changed or 1))
    }
}
