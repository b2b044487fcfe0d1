package forms

import androidx.compose.runtime.Composable
import app.cache2.PasswordState
import app.cache2.ValidatorGroup
import app.form.rememberFormField
import app.form.rememberFormValidator

/* The place form's made-up names of the remembered form inputs, mapped onto app.form's. */

@Composable
fun rememberFieldState(initial: String): PasswordState = rememberFormField(initial)

@Composable
fun rememberFormState(fields: Array<PasswordState>): ValidatorGroup = rememberFormValidator(fields)
