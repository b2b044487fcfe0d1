package app.ui

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import app.settings.LocalSettings

/** Dark when the settings' night mode says yes, light when it says no, the system's otherwise. */
@Composable
fun isDarkTheme(): Boolean = when (LocalSettings.current.darkModeFlags) {
    AppCompatDelegate.MODE_NIGHT_YES -> true
    AppCompatDelegate.MODE_NIGHT_NO -> false
    else -> isSystemInDarkTheme()
}
