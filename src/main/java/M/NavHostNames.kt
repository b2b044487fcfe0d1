package M

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.compose.runComposable

/* Maps the compiled build's shrunk name of navigation-compose's NavHost (M.e_2.d) onto it. */
object e_2 {
    /** NavHost(navController, startDestination, modifier, builder = builder); bit 4 of [defaults] leaves the modifier out. */
    @Suppress("UNCHECKED_CAST")
    fun d(
        navController: NavHostController?,
        startDestination: String?,
        modifier: Modifier?,
        builder: ((Any?) -> Any?)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) {
        NavHost(navController!!, startDestination!!, modifier ?: Modifier, builder = builder as NavGraphBuilder.() -> Unit)
    }
}
