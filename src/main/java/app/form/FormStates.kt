package app.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.cache2.DataInputState
import app.cache2.PasswordState
import app.cache2.ValidatorGroup

/** A form's text input, remembered, starting with [initial]. */
@Composable
fun rememberFormField(initial: String): PasswordState = remember { PasswordState(mutableStateOf(initial), false) }

/** A form's picked value, remembered, starting with [value] shown as [format] gives it. */
@Composable
fun <T> rememberFormattedField(value: T, format: (T) -> String): DataInputState =
    remember { DataInputState(PasswordState(mutableStateOf(format(value)), false), value) }

/** The inputs that a form checks together, remembered. */
@Composable
fun rememberFormValidator(fields: Array<PasswordState>): ValidatorGroup = remember { ValidatorGroup(fields.toList()) }

/** A picked value's text input, which the form checks. */
val DataInputState.field: PasswordState get() = inputState
