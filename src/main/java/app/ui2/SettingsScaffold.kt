/*
 * Shows the settings screen: it colors the system bars to match the theme background and wraps the
 * content in a scaffold with a top bar. SettingsScreenHost works out the bar colors and a back
 * callback, then passes the controller and the callback to SettingsScaffold, which hands them on
 * to the top bar and the content.
 */
package app.ui2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.state.SystemBarsController as SystemUiController
import kotlinx.coroutines.CoroutineScope
import app.settings.LocalSettings as LocalNavigationState

private val defaultPadding = 16.dp

@Composable
fun SettingsScreenHost(
    navHostController: NavHostController,
    systemUiController: SystemUiController,
    onBackTarget: SettingsScreenViewModel
) {
    val settings = LocalNavigationState.current
    val themeColors = MaterialTheme.colorScheme
    val darkTheme = isSystemInDarkTheme()
    // The bar action is rebuilt only when the controller, color scheme or dark-mode flag changes.
    // It gives light backgrounds dark icons and dark backgrounds light icons.
    val action: suspend CoroutineScope.() -> Unit = remember(systemUiController, themeColors, darkTheme) {
        {
            systemUiController.setSystemBarsColor(
                color = themeColors.background,
                darkIcons = !darkTheme
            )
        }
    }
    // Re-applies the system bar colors whenever the settings change
    LaunchedEffect(systemUiController, settings, action)
    // Keyed on the view model, so the content gets the same callback instance across
    // recompositions.
    val requestDismiss = remember(onBackTarget) {
        { onBackTarget.onBack() }
    }
    SettingsScaffold(navHostController, requestDismiss)
}

/**
 * Scaffold with a top bar and the screen content.
 *
 * @param navController [NavHostController] used to navigate
 * @param onBackTarget callback handed to the content.
 */
@Composable
fun SettingsScaffold(
    navController: NavHostController,
    onBackTarget: () -> Unit
) {
    Scaffold(topBar = {
        SettingsTopBar(navController = navController)
    }) {
        DebugScreensContent(
            nav = navController,
            onBack = onBackTarget
        )
    }
}
