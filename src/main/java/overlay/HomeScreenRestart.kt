package overlay

import androidx.compose.runtime.Composer
import homestate.HomeViewModel
import navigation.AppNavController

/** The compiled build's restart of the home map page (com.bumptech.glide.c.f), under its made-up name. */
class HomeScreenRestart(
    private val changed: Int, private val kind: Int, private val navController: AppNavController,
    private val viewModel: HomeViewModel, private val showProfileButton: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = com.bumptech.glide.f(navController, viewModel, showProfileButton, composer, E0.q_2.W(changed or 1))
}
