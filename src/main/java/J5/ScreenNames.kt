package J5

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.event.EventViewModel
import app.profile.ui.ProfileUiHelpers
import app.state.SystemBarsController

/*
 * Maps the compiled build's class J5.e_2, into which its shrinker merged statics, onto what they
 * are: m is the gallery pager's screen (ProfileUiHelpers.renderMainScreen), run on the caller's
 * composer.
 */
object e_2 {
    fun m(
        navHost: NavHostController,
        systemBars: SystemBarsController,
        viewModel: EventViewModel,
        objectId: Int,
        initialPage: Int,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer, changed) {
        ProfileUiHelpers.renderMainScreen(navHost, systemBars, viewModel, objectId, initialPage)
    }
}
