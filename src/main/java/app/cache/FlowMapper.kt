/*
 * Collects values for a flow, converts each one as caseIndex dictates and emits the result to
 * upstream. Cases 0 to 3 read a DataStore Preferences snapshot and build TempRegistrationData,
 * Settings, DeveloperOptions or HomeFilters, filling absent keys with defaults. Case 7 unwraps the
 * x field of the incoming value. Any other index forwards non-null values unchanged. caseIndex is
 * fixed at construction, so the values arriving must match the branch it selects.
 */
package app.cache

import Ua.x
import androidx.datastore.preferences.core.Preferences
import app.location.ThemeSettings
import cz.ixderen.arthur.data.model.local.DeveloperOptions
import cz.ixderen.arthur.data.model.local.HomeFilters
import cz.ixderen.arthur.data.model.local.Settings
import kotlinx.coroutines.flow.FlowCollector

class FlowMapper(
    val upstream: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // The cast assumes the flow carries Preferences, and any other type throws
                // ClassCastException.
                val prefs = value as Preferences
                val str1 = prefs[RegistrationStore.emailKey] ?: ""
                val str2 = prefs[RegistrationStore.firstNameKey] ?: ""
                val str3 = prefs[RegistrationStore.lastNameKey] ?: ""
                val str4 = prefs[RegistrationStore.passwordKey] ?: ""
                // Missing string keys become empty strings and a missing gender becomes 2.
                val i = prefs[RegistrationStore.genderKey] ?: 2
                val str5 = prefs[RegistrationStore.avatarPathKey]
                // Arguments go in the order email, first name, password, last name, gender and
                // avatar path. The avatar stays null when unset and the last flag is always false.
                upstream.emit(TempRegistrationData(str1, str2, str4, str3, i, str5, false))
            }

            1 -> {
                val prefs = value as Preferences
                // Each absent key falls back to the matching field of Settings.default, so an
                // empty store yields exactly the default settings.
                val z = prefs[ThemeSettings.dynamicColorsKey] as Boolean? ?: Settings.default.isUsingDynamicColors
                val i = prefs[ThemeSettings.darkModeKey] as Int? ?: Settings.default.darkModeFlags
                val z2 = prefs[ThemeSettings.developerModeKey] as Boolean? ?: Settings.default.isDeveloperOptionsVisible
                upstream.emit(Settings(z, i, z2))
            }

            2 -> {
                val prefs = value as Preferences
                val z = prefs[ThemeSettings.devEnabledKey] as Boolean? ?: DeveloperOptions.default.isEnabled
                val z2 = prefs[ThemeSettings.devCanVisitPlacesKey] as Boolean? ?: DeveloperOptions.default.canAlwaysVisit
                val z3 = prefs[ThemeSettings.devShowArDataKey] as Boolean? ?: DeveloperOptions.default.isShowingArData
                upstream.emit(DeveloperOptions(z, z2, z3))
            }

            3 -> {
                val prefs = value as Preferences
                // A stored -1 means the filter is unset: takeIf turns it into null, as an absent
                // key does. A radius of -1 reaches HomeFilters as null, while 5 passes through
                // unchanged.
                val i = (prefs[ThemeSettings.homeFilterRadiusKey] as Int?).takeIf { it != -1 }
                val i2 = (prefs[ThemeSettings.homeFilterActionsKey] as Int?).takeIf { it != -1 }
                val i3 = (prefs[ThemeSettings.homeFilterTrackDifficultyKey] as Int?).takeIf { it != -1 }
                val i4 = (prefs[ThemeSettings.homeFiltersPlacesCategoryIdKey] as Int?).takeIf { it != -1 }
                val i5 = (prefs[ThemeSettings.homeFiltersActionsCategoryIdKey] as Int?).takeIf { it != -1 }
                val i6 = (prefs[ThemeSettings.homeFiltersTracksCategoryIdKey] as Int?).takeIf { it != -1 }
                upstream.emit(HomeFilters(i, i2, i3, i4, i5, i6))
            }

            7 -> {
                val x = (value as Ua.h_2).x
                // A null x emits nothing for this value.
                if (x != null) upstream.emit(x)
            }

            else -> if (value != null) upstream.emit(value)
        }
    }
}
