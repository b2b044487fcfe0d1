package app.home.ui

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.navigation.popBackStackSafely
import app.toolbar.TopBarTitle

// CLASS: Top bar content whose back action pops the navigation back stack safely.
public final class NavigationLambda(val navController: NavHostController, val label: String?, val kind: Int) : (Composer, Int) -> Unit  {
    override fun invoke(composer: Composer, changed: Int) {      // METHOD: Renders the top bar variant chosen by kind.
        // Skips only when the changed flags report no change and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) { // BRANCH: Skip when nothing changed.
            composer.skipToGroupEnd()
        } else if (this.kind == 0) {   // BRANCH: Variant that falls back to an empty title.
            val action = navController::popBackStackSafely
            // Kind 0 turns a null label into an empty string. Other kinds pass the label on as is,
            // null included.
            runComposable(composer, 0) { TopBarTitle(navigateBack = action, title = this.label ?: "") }
        } else {
            runComposable(composer, 0) { TopBarTitle(navigateBack = navController::popBackStackSafely, title = this.label) }
        }
    }
}
