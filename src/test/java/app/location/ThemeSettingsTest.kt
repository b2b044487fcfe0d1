/*
 * Checks ThemeSettings, which reads one preferences DataStore into three loaders: theme Settings,
 * DeveloperOptions and HomeFilters. Tests write keys directly through getSettings().edit and read
 * back the first value each loader emits. emptyStore clears the store before each test, so the
 * defaults come from an empty state. resetSettings is checked for what it keeps, and
 * applyNightMode for what it stores and what reaches the UiModeManager.
 */
package app.location

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import cz.ixderen.arthur.data.model.local.DeveloperOptions
import cz.ixderen.arthur.data.model.local.HomeFilters
import cz.ixderen.arthur.data.model.local.Settings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeSettingsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val settings = ThemeSettings(app)

    @Before
    fun emptyStore() = runBlocking<Unit> {
        // The store is one per process, so each test starts from an empty one.
        settings.getSettings().edit { it.clear() }
    }

    @Test
    fun loadersGiveTheDefaultsForAnEmptyStoreAndTheStoredValuesAfterwards() = runBlocking {
        assertEquals(Settings.default, settings.firstLoader.first())
        assertEquals(DeveloperOptions.default, settings.secondLoader.first())
        assertEquals(HomeFilters(), settings.thirdLoader.first())

        settings.getSettings().edit {
            it[ThemeSettings.dynamicColorsKey] = true
            it[ThemeSettings.darkModeKey] = AppCompatDelegate.MODE_NIGHT_YES
            it[ThemeSettings.developerModeKey] = true
            it[ThemeSettings.devEnabledKey] = true
            it[ThemeSettings.devShowArDataKey] = true
            it[ThemeSettings.homeFilterRadiusKey] = 5
            it[ThemeSettings.homeFilterActionsKey] = 2
            // -1 is an unset filter.
            it[ThemeSettings.homeFilterTrackDifficultyKey] = -1
            it[ThemeSettings.homeFiltersTracksCategoryIdKey] = 7
        }
        // The third Settings value follows developerModeKey, which the reset test shows falling
        // back to false.
        assertEquals(Settings(true, AppCompatDelegate.MODE_NIGHT_YES, true), settings.firstLoader.first())
        // devEnabledKey and devShowArDataKey map to isEnabled and isShowingArData. canAlwaysVisit
        // stays false because devCanVisitPlacesKey was never written.
        assertEquals(DeveloperOptions(isEnabled = true, canAlwaysVisit = false, isShowingArData = true), settings.secondLoader.first())
        // A -1 track difficulty reads back as the HomeFilters default, so it is left out of the
        // expected value.
        assertEquals(HomeFilters(placeRadius = 5, actionFilter = 2, tracksCategoryId = 7), settings.thirdLoader.first())
    }

    @Test
    fun resetKeepsOnlyTheThemeSettings() = runBlocking {
        settings.getSettings().edit {
            it[ThemeSettings.dynamicColorsKey] = true
            it[ThemeSettings.darkModeKey] = AppCompatDelegate.MODE_NIGHT_NO
            it[ThemeSettings.developerModeKey] = true
            it[ThemeSettings.devCanVisitPlacesKey] = true
            it[ThemeSettings.homeFilterRadiusKey] = 10
        }
        // Reset keeps dynamic colours and dark mode but drops developer mode, every developer
        // option and the home filters.
        settings.resetSettings()

        assertEquals(Settings(true, AppCompatDelegate.MODE_NIGHT_NO, false), settings.firstLoader.first())
        assertEquals(DeveloperOptions.default, settings.secondLoader.first())
        assertEquals(HomeFilters(), settings.thirdLoader.first())
    }

    @Test
    fun nightModeIsStoredAndHandedToTheSystem() = runBlocking {
        val uiModeManager = app.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        settings.applyNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        // AppCompatDelegate's yes mode is passed on as UiModeManager's own yes mode, and the same
        // flag is stored as darkModeFlags.
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(uiModeManager).applicationNightMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, (settings.firstLoader.first() as Settings).darkModeFlags)

        // Following the system becomes the automatic mode.
        settings.applyNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        assertEquals(UiModeManager.MODE_NIGHT_AUTO, shadowOf(uiModeManager).applicationNightMode)
        // After the follow-system mode, the loaded settings equal Settings.default, so the stored
        // flag is the default one.
        assertEquals(Settings.default, settings.firstLoader.first())
    }
}
