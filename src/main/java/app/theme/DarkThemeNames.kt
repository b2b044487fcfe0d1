package app.theme

import androidx.compose.runtime.Composable

/** Whether the app shows its dark theme (the settings' night mode, else the system's): app.ui.isDarkTheme. */
@Composable
fun isAppInDarkTheme(): Boolean = app.ui.isDarkTheme()
