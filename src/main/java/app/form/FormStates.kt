package app.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import app.cache2.DataInputState
import app.cache2.PasswordState
import app.cache2.ValidatorGroup

/** A form's text input, starting with [initial]; its text is kept with the screen's saved state, as while another screen is open. */
@Composable
fun rememberFormField(initial: String): PasswordState {
    val text = rememberSaveable { mutableStateOf(initial) }
    return remember { PasswordState(text, false) }
}

/** A form's picked value, remembered, starting with [value] shown as [format] gives it. */
@Composable
fun <T> rememberFormattedField(value: T, format: (T) -> String): DataInputState =
    remember { DataInputState(PasswordState(mutableStateOf(format(value)), false), value) }

/** The inputs that a form checks together, remembered. */
@Composable
fun rememberFormValidator(fields: Array<PasswordState>): ValidatorGroup = remember { ValidatorGroup(fields.toList()) }

/** A picked value's text input, which the form checks. */
val DataInputState.field: PasswordState get() = inputState
