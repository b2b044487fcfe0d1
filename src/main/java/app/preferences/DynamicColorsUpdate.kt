package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.location.ThemeSettings

/** The settings edit that stores whether the app takes the system's dynamic colours. */
class DynamicColorsUpdate(private val enabled: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[ThemeSettings.dynamicColorsKey] = enabled
    }
}
