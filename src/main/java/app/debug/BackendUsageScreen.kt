/*
 * Shows the backend's status as a list. The screen collects the view model's state and asks it to
 * load the status once. Below DebugScreensContent it stacks the list, a loading spinner and a
 * centred error with a retry.
 */
package app.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.settings.nav.DebugScreensContent
import app.theme.appColors

/** The backend's status and usage (route main/backendUsage), one name and value a row (ItemsListContent). */
@Composable
fun BackendUsageScreen(navController: NavHostController, viewModel: HomeViewModel) {
    val data by viewModel.viewModelScope.collectAsState()
    // Keyed on the view model, so the load runs on first composition and not on each
    // recomposition.
    LaunchedEffect(viewModel) { viewModel.loadStatus() }
    Column(Modifier.fillMaxSize().background(appColors.background).statusBarsPadding()) {
        DebugScreensContent(10, navController)
        // Weight 1 gives the box all the height left below DebugScreensContent; its children
        // overlap, so the spinner and error draw over the list.
        Box(Modifier.weight(1f)) {
            LazyColumn(Modifier.fillMaxSize()) { ItemsListContent(data)(this) }
            LoadingIndicator(data = data)
            // Retry calls the same loadStatus as the effect above.
            ErrorContent(Modifier.align(Alignment.Center), data) { viewModel.loadStatus() }
        }
    }
}
