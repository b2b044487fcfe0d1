package darkmode

import androidx.compose.runtime.Composer
import app.compose.valueOf

// Maps the compiled build's made-up name of the app's dark-theme check (package darkmode).

object DarkTheme {
    /** app.ui.isDarkTheme: the settings' night mode, else the system's. */
    fun isDark(composer: Composer): Boolean = valueOf(composer) { app.ui.isDarkTheme() }
}
