package app.ui.input

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import app.cache2.Invalid
import app.cache2.PasswordState
import app.cache2.TextValidator
import app.cache2.ValidatorGroup
import android.content.Context

// The login form's inputs: each field's text, error and touched flag are app.cache2's
// PasswordState, checked by its TextValidator (a required, non-blank text); a form's fields are
// one ValidatorGroup.

/** A field's state, with what runs on each edit. */
class InputState(val onValueChange: (String) -> Unit) {
    val field = PasswordState(mutableStateOf(""), false)
    val text get() = field.text

    /** Checks the text (it must not be blank) and lets the field show the result. */
    fun validate(context: Context) {
        field.error_field = TextValidator(true, 1).validate(context, text.value)
        field.setTouched(true)
    }
}

@Composable
fun rememberInputState(onValueChange: (String) -> Unit = {}): InputState = remember { InputState(onValueChange) }

@Composable
fun rememberInputValidation(vararg states: InputState): ValidatorGroup = remember { ValidatorGroup(states.map { it.field }) }

/** How a field's keyboard acts and its text shows. */
class InputOptions(
    val imeAction: ImeAction = ImeAction.Default,
    val keyboardActions: KeyboardActions = KeyboardActions.Default,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val trailingIcon: (@Composable () -> Unit)? = null,
)

/** A text field: [hint] below it, or the check's message once the field was checked and failed. */
@Composable
fun InputField(modifier: Modifier, state: InputState, options: InputOptions, label: String, hint: String? = null) {
    val context = LocalContext.current
    val error = (state.field.error_field as? Invalid)?.takeIf { state.field.touched.value }
    OutlinedTextField(
        value = state.text.value,
        onValueChange = {
            state.text.value = it
            if (state.field.touched.value) state.validate(context)
            state.onValueChange(it)
        },
        modifier = modifier,
        label = { Text(label) },
        supportingText = (error?.message ?: hint)?.let { { Text(it) } },
        isError = error != null,
        trailingIcon = options.trailingIcon,
        visualTransformation = options.visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = options.keyboardType, imeAction = options.imeAction),
        keyboardActions = options.keyboardActions,
        singleLine = true,
    )
}
