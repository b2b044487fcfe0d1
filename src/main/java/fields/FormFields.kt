package fields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.cache2.BaseConfig
import app.cache2.DataInputState
import app.cache2.InputIcon
import app.cache2.Invalid
import app.cache2.PasswordState

/**
 * A form's text input: [state]'s text, checked by [options]' validator whenever it changes; once the
 * input is touched (edited, or the form was sent) a failed check shows its message. [inputFilter]
 * rewrites typed text before it is kept.
 */
@Composable
fun FormTextField(
    modifier: Modifier,
    state: PasswordState,
    options: BaseConfig,
    label: String,
    inputFilter: ((String) -> String)? = null,
) {
    ValidationEffect(state, options)
    OutlinedTextField(
        value = state.text.value,
        onValueChange = {
            state.text.value = inputFilter?.invoke(it) ?: it
            state.setTouched(true)
        },
        modifier = modifier,
        label = { Text(label) },
        isError = state.shownError() != null,
        supportingText = state.shownError()?.let { { Text(it) } },
        trailingIcon = options.listener?.let { { TrailingIcon(it) } },
        visualTransformation = options.format,
        keyboardOptions = options.params,
        singleLine = options.useCache,
        minLines = options.retries,
        maxLines = if (options.useCache) 1 else options.threads,
    )
}

/**
 * A form's picked value (a date, a time, a category): [state]'s shown text, read-only; a tap runs
 * [onClick], which opens the picker that fills it. Checked as [FormTextField] is.
 */
@Composable
fun FormSelectField(
    modifier: Modifier,
    options: BaseConfig,
    state: DataInputState,
    label: String,
    onClick: () -> Unit,
) {
    val input = state.inputState
    ValidationEffect(input, options)
    Box(modifier) {
        OutlinedTextField(
            value = input.text.value,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            label = { Text(label) },
            isError = input.shownError() != null,
            supportingText = input.shownError()?.let { { Text(it) } },
            trailingIcon = options.listener?.let { { TrailingIcon(it) } },
            singleLine = true,
        )
        // Over the field, so a tap anywhere on it opens the picker.
        Spacer(Modifier.matchParentSize().clickable(onClick = onClick))
    }
}

/** The input's check, run on its text now and after each change. */
@Composable
private fun ValidationEffect(state: PasswordState, options: BaseConfig) {
    val context = LocalContext.current
    LaunchedEffect(state, state.text.value) {
        state.setError(options.decoder.validate(context, state.text.value))
    }
}

/** The failed check's message, once the input is touched. */
private fun PasswordState.shownError(): String? = (error.value as? Invalid)?.message?.takeIf { touched.value }

/** The icon that [icon] supplies (a drawable id), or its own content; a tap runs its click. */
@Composable
private fun TrailingIcon(icon: InputIcon) {
    val click = icon.onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier
    val content = icon.iconContent
    if (content != null) {
        content()
    } else {
        (icon.icon() as? Int)?.let { Icon(painterResource(it), icon.contentDescription, click) }
    }
}
