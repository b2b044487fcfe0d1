package app.settings

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.state.SystemBarsController

/** The settings route's hand-driven call (ComposeRouteDestination 1): AppRoot.kt's root, [ThemedContent], on its composer. */
object SettingsRoot {
    fun AppRoot(navHostController: NavHostController, systemBars: SystemBarsController, viewModel: SettingsViewModel, composer: Composer, changed: Int) =
        runComposable(composer, 0) { ThemedContent(navHostController, systemBars, viewModel) }
}
