// Maps the compiled build's made-up names of material3's Scaffold, in its compiled form, and of the
// developer options screen's restart block onto public API.
package material

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.runComposable
import devoptions.DevOptionsViewModel
import helpers.ComposeHelpers
import app.navigation2.NavController

object Scaffolds {
    /** Scaffold(topBar, content) on [composer]; the hand-driven callers leave its other slots at their defaults. */
    fun scaffold(
        modifier: Any?, topBar: ComposableLambda, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
        content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, 0) {
        Scaffold(topBar = { topBar.invoke(currentComposer, 0) }) { padding -> content.invoke(padding, currentComposer, 0) }
    }
}

/** Recomposes the developer options screen (ComposeHelpers.developerOptionsScreen) on the composer the runtime hands it. */
class ScreenRestart(
    private val navController: NavController,
    private val viewModel: DevOptionsViewModel,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) =
        ComposeHelpers.developerOptionsScreen(navController, viewModel, composer, changed or 1)
}
