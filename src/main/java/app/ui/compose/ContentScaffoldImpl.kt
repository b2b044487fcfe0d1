/*
 * Lays out the settings body as one column: a dark-mode label, one radio row per dropDownItems
 * entry, then a dynamic-colours switch row. The composable keeps no state of its own; the checked
 * mode and switch come in as parameters, so the screen changes only when the caller passes new
 * values after a callback.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.profile.ui.ProfileUiHelpers
import app.settings.dropDownItems
import app.theme.AppSpacing
import app.theme.Typography
import app.theme.appColors
import cz.ixderen.arthur.R

/**
 * The settings' content under their top bar: the dark mode, one of [dropDownItems] (following the
 * system, dark or light), and the dynamic colours switch. Each choice is handed to its callback,
 * which stores it.
 */
@Composable
fun ContentScaffoldImpl(
    dynamicColors: Boolean,
    onDynamicColorsChange: (Boolean) -> Unit,
    darkModeFlags: Int,
    onDarkModeChange: (Int) -> Unit,
) {
    Column(Modifier.padding(top = AppSpacing.topBarOffset)) {
        Text(stringResource(R.string.settings_dark_mode), Modifier.padding(AppSpacing.medium), style = Typography.label, color = appColors.textSecondary)
        // Rows follow the list's order, and each row's item data is the value sent back.
        dropDownItems().forEach { item ->
            Row(
                Modifier.fillMaxWidth().clickable { onDarkModeChange(item.data) }.padding(horizontal = AppSpacing.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A radio is checked only when its data equals darkModeFlags exactly. If none
                // match, none is checked. The row click and this radio click send the same value.
                RadioButton(selected = item.data == darkModeFlags, onClick = { onDarkModeChange(item.data) })
                Text(item.title, color = appColors.textDark)
            }
        }
        // Arguments are positional: title, description, callback, then the current value.
        ProfileUiHelpers.renderSwitchRow(
            stringResource(R.string.settings_dynamic_colors),
            stringResource(R.string.settings_dynamic_colors_text),
            onDynamicColorsChange,
            dynamicColors,
        )
    }
}
