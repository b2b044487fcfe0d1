/*
 * Keeps app settings in one preferences DataStore and pushes the chosen night mode to the system.
 * Every read and write goes through getSettings, three SettingsFlow loaders wrap its data flow,
 * resetSettings keeps only the dark mode and dynamic colors entries, and applyNightMode stores a
 * mode before applying it.
 */
package app.location

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.cache.SettingsFlow

class ThemeSettings(val context: Context) {

    fun getSettings(): DataStore<Preferences> {
        return context.settingsStorage
    }

    /**
     * These are built in declaration order during construction, and all three wrap the data flow
     * of the same store.
     */
    val firstLoader = SettingsFlow(1, getSettings().data)
    val secondLoader = SettingsFlow(2, getSettings().data)
    val thirdLoader = SettingsFlow(3, getSettings().data)


    /**
     * Clears every setting but the theme ones (ApiRepo.clearAll).
     */
    suspend fun resetSettings() {
        getSettings().edit(clearNonThemeSettings)
    }

    suspend fun applyNightMode(mode: Int) {
        // The mode is stored as the AppCompatDelegate constant that was passed in, before any
        // platform call is made.
        getSettings().edit { pref ->
            pref[darkModeKey] = mode
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val uiModeManager =
                context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // Android 12 and later take UiModeManager constants, so MODE_NIGHT_YES and
            // MODE_NIGHT_NO map across and any other value, such as follow-system, becomes
            // MODE_NIGHT_AUTO.
            val uiManagerModeValue = when (mode) {
                AppCompatDelegate.MODE_NIGHT_YES -> UiModeManager.MODE_NIGHT_YES
                AppCompatDelegate.MODE_NIGHT_NO -> UiModeManager.MODE_NIGHT_NO
                else -> UiModeManager.MODE_NIGHT_AUTO
            }
            uiModeManager.setApplicationNightMode(uiManagerModeValue)

        } else {
            // Older versions receive the raw mode through AppCompatDelegate.
            AppCompatDelegate.setDefaultNightMode(mode)
        }
    }

    companion object {
        /**
         * This Context extension delegate is backed by the file settings_storage and is private,
         * so other code reaches the store only through getSettings.
         */
        private val Context.settingsStorage: DataStore<Preferences> by preferencesDataStore(
            name = "settings_storage"
        )

        val darkModeKey = intPreferencesKey("isDarkMode")
        val dynamicColorsKey = booleanPreferencesKey("isDynamicColors")

        val developerModeKey = booleanPreferencesKey("isUsingDeveloperMode")
        val devCanVisitPlacesKey = booleanPreferencesKey("devCanVisitPlaces")
        val devShowArDataKey = booleanPreferencesKey("devIsShowingArData")
        val devEnabledKey = booleanPreferencesKey("devIsEnabled")

        // Key fields for home screen filters
        val homeFilterRadiusKey = intPreferencesKey("homeFilterRadius")
        val homeFilterActionsKey = intPreferencesKey("homeFilterActions")
        val homeFilterTrackDifficultyKey = intPreferencesKey("homeFilterTrackDifficulty")

        val homeFiltersPlacesCategoryIdKey = intPreferencesKey("homeFiltersPlacesCategoryId")
        val homeFiltersActionsCategoryIdKey = intPreferencesKey("homeFiltersActionsCategoryId")
        val homeFiltersTracksCategoryIdKey = intPreferencesKey("homeFiltersTracksCategoryId")
    }
}
