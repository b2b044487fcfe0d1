package app.settings.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.profile.showHomeScreen
import app.search.SearchResultsSection

/** Shows one of two sections, chosen by [screenId], for the given controller, view model and scroll value. */
class ScreenSectionContent(
    private val screenId: Int,
    private val navController: NavHostController,
    private val viewModel: ProfileViewModel,
    private val scrollValue: Int,
) {
    @Composable
    operator fun invoke() {
        // Only id 0 shows search results. Every other id, negative ones included, shows the home
        // screen.
        when (screenId) {
            0 -> {
                SearchResultsSection(navController, viewModel, scrollValue)
            }

            else -> showHomeScreen(navController, viewModel, scrollValue)
        }
    }
}
