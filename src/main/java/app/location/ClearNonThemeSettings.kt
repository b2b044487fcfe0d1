package app.location

import androidx.datastore.preferences.core.MutablePreferences

// Removes every stored setting except the dark mode and dynamic colors ones
internal val clearNonThemeSettings: suspend (MutablePreferences) -> Unit = { preferences ->
    for (entry in preferences.asMap().entries) {
        // Only the dark mode and dynamic colors keys survive, so the theme stays the same after
        // the other settings are cleared.
        if (entry.key != ThemeSettings.dynamicColorsKey && entry.key != ThemeSettings.darkModeKey) {
            preferences.remove(entry.key)
        }
    }
}
