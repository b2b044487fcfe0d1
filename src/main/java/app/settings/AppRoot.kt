/*
 * Reads the stored settings as Compose state, pushes the theme colors to the system bars, and
 * passes the dynamic-colors and dark-mode values with their view-model setters down to a scaffold.
 * Each new emission from the settings flow recomposes ThemedContent so the scaffold gets fresh
 * values, and user changes go back through the setters to the view model. dropDownItems builds the
 * labelled Int choices separately.
 */
package app.settings

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.settings.nav.DebugScreensContent
import app.ui.compose.ContentScaffoldImpl
import com.google.accompanist.systemuicontroller.SystemUiController
import cz.ixderen.arthur.data.model.local.DropDownSelectionItem
import cz.ixderen.arthur.data.model.local.Settings

/**
 * Applies the stored theme settings to the system bars and shows [AppScaffold].
 */
@Composable
fun ThemedContent(
    navHostController: NavHostController,
    systemUiController: SystemUiController,
    viewModel: SettingsViewModel
) {
    @Suppress("UNCHECKED_CAST")
    val settings by viewModel.repoContainer.settingsStorage.firstLoader.collectAsState(initial = Settings.default) as State<Settings>
    val isSystemInDarkTheme = isSystemInDarkTheme()
    val colors = MaterialTheme.colorScheme

    val nightMode = settings.darkModeFlags
    // A new SystemBarsEffect is built only when the system dark setting, the controller or the
    // color scheme changes; otherwise the remembered instance is reused, which keeps the
    // LaunchedEffect key below stable.
    val systemBarsEffect = remember(isSystemInDarkTheme, systemUiController, colors) {
        SystemBarsEffect(colors, null, systemUiController = systemUiController, isDarkMode = isSystemInDarkTheme)
    }
    // Keyed on darkModeFlags and the effect instance: a change to either restarts the effect and
    // cancels the previous run.
    LaunchedEffect(nightMode, systemBarsEffect) {
        systemBarsEffect(this)
    }

    // Wire everything
    val isDynamicColorsEnabled = settings.isUsingDynamicColors
    // Remembered per view model, so each recomposition hands AppScaffold the same bound reference
    // instead of creating a fresh one.
    val isDynamicColorsEnabledChanged = remember(viewModel) { viewModel::setDynamicColors }
    val isDarkModeSelected = settings.darkModeFlags
    val isDarkModeSelectedChanged = remember(viewModel) { viewModel::setDarkMode }

    AppScaffold(
        navHostController,
        isDynamicColorsEnabled,
        isDynamicColorsEnabledChanged,
        isDarkModeSelected,
        isDarkModeSelectedChanged,
    )
}

/**
 * Scaffold whose top bar gets the navigation controller and whose content gets the theme settings
 * with their change callbacks.
 */
@Composable
fun AppScaffold(
    navHostController: NavHostController,

    dynamicColors: Boolean,
    onDynamicColorsChange: (Boolean) -> Unit,

    darkModeFlags: Int,
    onDarkModeChange: (Int) -> Unit
) {

    Scaffold(
        topBar = {
            DebugScreensContent(1, navHostController)
        }
    ) {
        ContentScaffoldImpl(
            dynamicColors,
            onDynamicColorsChange,
            darkModeFlags,
            onDarkModeChange
        )
    }
}

/**
 * Items for the drop-down selection.
 */
@Composable
fun dropDownItems(): List<DropDownSelectionItem<Int>> {
    // Each item pairs a string-resource label with its Int value, and labels are resolved at
    // composition, so they follow the current configuration.
    return listOf(
        DropDownSelectionItem(
            stringResource(2131886831),
            -1
        ),
        DropDownSelectionItem(stringResource(2131886832), 2),
        DropDownSelectionItem(stringResource(2131886830), 1)
    )
}
