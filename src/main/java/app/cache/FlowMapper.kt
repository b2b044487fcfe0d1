package app.cache

import androidx.datastore.preferences.core.Preferences
import app.callback.ProgressCallback
import app.flow.DeferredFlow
import app.location.ThemeSettings
import app.render.RenderBlock
import app.size.DimensionDefaults
import app.size.FixedSize
import app.size.IntSize
import app.size.Size
import app.size.SizeValue
import app.update.UpdateBlock
import app.update.UpdateJob
import app.update.UpdateRequest
import cz.ixderen.arthur.data.model.local.DeveloperOptions
import cz.ixderen.arthur.data.model.local.HomeFilters
import cz.ixderen.arthur.data.model.local.Settings
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

class FlowMapper(
    val upstream: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val prefs = value as Preferences
                val str1 = prefs[RegistrationStore.emailKey] ?: ""
                val str2 = prefs[RegistrationStore.firstNameKey] ?: ""
                val str3 = prefs[RegistrationStore.lastNameKey] ?: ""
                val str4 = prefs[RegistrationStore.passwordKey] ?: ""
                val i = prefs[RegistrationStore.genderKey] ?: 2
                val str5 = prefs[RegistrationStore.avatarPathKey]
                upstream.emit(TempRegistrationData(str1, str2, str4, str3, i, str5, false))
            }

            1 -> {
                val prefs = value as Preferences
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
                val i = (prefs[ThemeSettings.homeFilterRadiusKey] as Int?).takeIf { it != -1 }
                val i2 = (prefs[ThemeSettings.homeFilterActionsKey] as Int?).takeIf { it != -1 }
                val i3 = (prefs[ThemeSettings.homeFilterTrackDifficultyKey] as Int?).takeIf { it != -1 }
                val i4 = (prefs[ThemeSettings.homeFiltersPlacesCategoryIdKey] as Int?).takeIf { it != -1 }
                val i5 = (prefs[ThemeSettings.homeFiltersActionsCategoryIdKey] as Int?).takeIf { it != -1 }
                val i6 = (prefs[ThemeSettings.homeFiltersTracksCategoryIdKey] as Int?).takeIf { it != -1 }
                upstream.emit(HomeFilters(i, i2, i3, i4, i5, i6))
            }

            4 -> {
                val packedValue = (value as SizeValue).packedValue
                val size = when {
                    packedValue == SizeValue.Unspecified -> Size.DEFAULT
                    // NaN dimensions map to null as well
                    !(SizeValue.widthOf(packedValue) >= 0.5f && SizeValue.heightOf(packedValue) >= 0.5f) -> null
                    else -> Size(
                        if (SizeValue.widthOf(packedValue).isFinite()) FixedSize(
                            SizeValue.widthOf(packedValue).roundToInt()
                        ) else DimensionDefaults.unspecified,
                        if (SizeValue.heightOf(packedValue).isFinite()) FixedSize(
                            SizeValue.heightOf(packedValue).roundToInt()
                        ) else DimensionDefaults.unspecified,
                    )
                }
                if (size != null) upstream.emit(size)
            }

            5 -> {
                val packedValue = (value as IntSize).packedValue
                val size = if (IntSize.widthOf(packedValue) == 0 || IntSize.heightOf(packedValue) == 0) {
                    null
                } else {
                    Size(
                        if (IntSize.isWidthFixed(packedValue)) FixedSize(IntSize.widthOf(packedValue)) else DimensionDefaults.unspecified,
                        if (IntSize.isHeightFixed(packedValue)) FixedSize(IntSize.heightOf(packedValue)) else DimensionDefaults.unspecified,
                    )
                }
                if (size != null) upstream.emit(size)
            }

            6 -> {
                val request = value as UpdateRequest
                upstream.emit(
                    UpdateJob(
                        vb.p_2(
                            DeferredFlow(
                                updateBlock = UpdateBlock(request, null),
                                source = request.b.Y as vb.k_2?,
                            ),
                            RenderBlock(request, null, 1),
                        ),
                        request.a.b,
                        request.a.c,
                        ProgressCallback(request, 29),
                    )
                )
            }

            7 -> {
                val x = (value as Ua.h_2).x
                if (x != null) upstream.emit(x)
            }

            8 -> {
                when (val state = value as v2.V_2) {
                    is v2.L_2, is v2.X_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    is v2.d_2 -> upstream.emit(state.b)
                    is v2.N_2 -> throw state.b
                }
            }

            else -> if (value != null) upstream.emit(value)
        }
    }
}
