package app.common

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.compose.foundation.layout.imePadding
import app.compose.runComposable
import app.profiles.follow.FollowSuggestionsScreen
import app.profiles.follow.ProfilesToFollowViewModel

/* Maps the compiled build's made-up holder of package app.common (CommonUi) onto the screens and the modifier it calls. */
object CommonUi {
    /** The profiles to follow (FollowSuggestionsScreen) in the compiled form that its restart lambda calls. */
    fun profilesToFollowScreen(navController: NavController, viewModel: ProfilesToFollowViewModel, composer: Composer, changed: Int) =
        runComposable(composer, changed) { FollowSuggestionsScreen(navController as NavHostController, viewModel) }

    /** The keyboard's padding (imePadding) after [modifier]. */
    fun decorate(modifier: androidx.compose.ui.Modifier) = modifier.imePadding()
}
