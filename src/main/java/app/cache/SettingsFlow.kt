package app.cache

import androidx.datastore.preferences.core.Preferences
import app.location.ThemeSettings
import cz.ixderen.arthur.data.model.local.DeveloperOptions
import cz.ixderen.arthur.data.model.local.HomeFilters
import cz.ixderen.arthur.data.model.local.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A preferences store read as one model, chosen by [kind]: 0 the registration draft of
 * [RegistrationStore], 1 the app [Settings], 2 the [DeveloperOptions], 3 the [HomeFilters] of
 * [ThemeSettings]. It maps each stored state as FlowMapper's cases 0 to 3 do.
 */
class SettingsFlow(private val kind: Int, private val source: Flow<Preferences>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect { prefs -> collector.emit(read(prefs)) }
    }

    private fun read(prefs: Preferences): Any = when (kind) {
        0 -> TempRegistrationData(
            prefs[RegistrationStore.emailKey] ?: "",
            prefs[RegistrationStore.firstNameKey] ?: "",
            prefs[RegistrationStore.passwordKey] ?: "",
            prefs[RegistrationStore.lastNameKey] ?: "",
            prefs[RegistrationStore.genderKey] ?: 2,
            prefs[RegistrationStore.avatarPathKey],
            false,
        )
        1 -> Settings(
            prefs[ThemeSettings.dynamicColorsKey] ?: Settings.default.isUsingDynamicColors,
            prefs[ThemeSettings.darkModeKey] ?: Settings.default.darkModeFlags,
            prefs[ThemeSettings.developerModeKey] ?: Settings.default.isDeveloperOptionsVisible,
        )
        2 -> DeveloperOptions(
            prefs[ThemeSettings.devEnabledKey] ?: DeveloperOptions.default.isEnabled,
            prefs[ThemeSettings.devCanVisitPlacesKey] ?: DeveloperOptions.default.canAlwaysVisit,
            prefs[ThemeSettings.devShowArDataKey] ?: DeveloperOptions.default.isShowingArData,
        )
        // -1 stores "no filter"
        else -> HomeFilters(
            prefs[ThemeSettings.homeFilterRadiusKey].takeIf { it != -1 },
            prefs[ThemeSettings.homeFilterActionsKey].takeIf { it != -1 },
            prefs[ThemeSettings.homeFilterTrackDifficultyKey].takeIf { it != -1 },
            prefs[ThemeSettings.homeFiltersPlacesCategoryIdKey].takeIf { it != -1 },
            prefs[ThemeSettings.homeFiltersActionsCategoryIdKey].takeIf { it != -1 },
            prefs[ThemeSettings.homeFiltersTracksCategoryIdKey].takeIf { it != -1 },
        )
    }
}
