package app.cache

import androidx.datastore.preferences.core.Preferences
import app.location.ThemeSettings
import cz.ixderen.arthur.data.model.local.DeveloperOptions
import cz.ixderen.arthur.data.model.local.HomeFilters
import cz.ixderen.arthur.data.model.local.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The settings store's data, each value mapped by [caseIndex]: 1 gives [Settings], 2
 * [DeveloperOptions], 3 [HomeFilters]. These are FlowMapper's cases 1-3, which stay out of the
 * build with that file (its other cases are Coil and DataStore internals).
 */
class SettingsFlow(private val caseIndex: Int, private val upstream: Flow<Preferences>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { prefs ->
            when (caseIndex) {
                1 -> {
                    val z = prefs[ThemeSettings.dynamicColorsKey] ?: Settings.default.isUsingDynamicColors
                    val i = prefs[ThemeSettings.darkModeKey] ?: Settings.default.darkModeFlags
                    val z2 = prefs[ThemeSettings.developerModeKey] ?: Settings.default.isDeveloperOptionsVisible
                    collector.emit(Settings(z, i, z2))
                }

                2 -> {
                    val z = prefs[ThemeSettings.devEnabledKey] ?: DeveloperOptions.default.isEnabled
                    val z2 = prefs[ThemeSettings.devCanVisitPlacesKey] ?: DeveloperOptions.default.canAlwaysVisit
                    val z3 = prefs[ThemeSettings.devShowArDataKey] ?: DeveloperOptions.default.isShowingArData
                    collector.emit(DeveloperOptions(z, z2, z3))
                }

                3 -> {
                    // -1 stands for a filter that is not set
                    val i = prefs[ThemeSettings.homeFilterRadiusKey].takeIf { it != -1 }
                    val i2 = prefs[ThemeSettings.homeFilterActionsKey].takeIf { it != -1 }
                    val i3 = prefs[ThemeSettings.homeFilterTrackDifficultyKey].takeIf { it != -1 }
                    val i4 = prefs[ThemeSettings.homeFiltersPlacesCategoryIdKey].takeIf { it != -1 }
                    val i5 = prefs[ThemeSettings.homeFiltersActionsCategoryIdKey].takeIf { it != -1 }
                    val i6 = prefs[ThemeSettings.homeFiltersTracksCategoryIdKey].takeIf { it != -1 }
                    collector.emit(HomeFilters(i, i2, i3, i4, i5, i6))
                }
            }
        }
    }
}
