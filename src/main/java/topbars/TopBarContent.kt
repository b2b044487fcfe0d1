package topbars

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.navigation2.NavController
import app.settings.nav.DebugScreensContent

/** A hand-driven screen's top bar: DebugScreensContent's bar [screenId], going back on [navController]. */
class TopBarContent(private val navController: NavController, private val screenId: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        runComposable(composer, 0) { DebugScreensContent(screenId, navController as NavHostController) }
}
