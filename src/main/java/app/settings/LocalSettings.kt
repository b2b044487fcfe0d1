package app.settings

import androidx.compose.runtime.staticCompositionLocalOf
import app.navigation.DeveloperOptionsProvider
import app.navigation.SettingsProvider

/** The app's settings where composition reads them; Settings.default until something provides them. */
val LocalSettings = staticCompositionLocalOf(SettingsProvider.instance)

/** The developer options where composition reads them; DeveloperOptions.default until something provides them. */
val LocalDeveloperOptions = staticCompositionLocalOf(DeveloperOptionsProvider.instance)
