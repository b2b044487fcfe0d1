/*
 * Builds form fields from the app.ui.input types. passwordInputConfig wires a caller-owned
 * showPassword flag to the trailing icon's two callbacks and picks the icon's label from that
 * flag. SelectInputField renders SelectionHolder.selected as text and hands every tap to the
 * caller, who is expected to open the option list, for example SelectionDialog.
 */
package app.ui.fields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.cache2.InputIcon
import app.cache2.PasswordState
import app.ui.input.InputConfig
import app.ui.input.InputFieldConfig
import app.ui.input.InputFieldState
import app.ui.input.SelectionHolder
import app.ui.input.ValueChangeHandler
import cz.ixderen.arthur.R

/** A password field's configuration: its end shows or masks the text ([showPassword]). */
@Composable
fun passwordInputConfig(showPassword: MutableState<Boolean>, state: PasswordState, keyboardActions: KeyboardActions, onChange: (String) -> Unit) = InputConfig(
    keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
    keyboardActions = keyboardActions,
    onValueChange = ValueChangeHandler(onChange),
    icon = InputIcon({ showPassword.value = true }, { showPassword.value = false }, stringResource(if (showPassword.value) R.string.hide else R.string.show), null),
)

/**
 * Forwards all three arguments unchanged to app.ui.compose.InputField.
 */
@Composable
fun InputField(state: InputFieldState, config: InputFieldConfig, label: String) = app.ui.compose.InputField(state, config, label)

/** A field showing [holder]'s chosen option; a tap runs [onClick], which offers the options. */
@Composable
fun SelectInputField(config: InputFieldConfig, holder: SelectionHolder, label: String, onClick: () -> Unit) {
    // The Box lets the overlay below match the text field's bounds exactly.
    Box(Modifier.fillMaxWidth()) {
        // selected must be null or a valid index into options. Null shows an empty field, and
        // readOnly with a no-op onValueChange ignores typing.
        OutlinedTextField(
            value = holder.selected.value?.let { holder.options[it] } ?: "",
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            label = { Text(label) },
            keyboardOptions = config.params,
        )
        // Drawn after the field, this transparent overlay sits on top and receives the taps, so a
        // tap runs onClick rather than focusing the text field.
        Box(Modifier.matchParentSize().clickable(onClick = onClick))
    }
}
