package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.cache2.BaseConfig
import app.cache2.Invalid
import app.cache2.NoneValidator
import app.cache2.PasswordState
import app.dispatch.UiActionLambda
import androidx.compose.runtime.currentComposer
import app.theme.AppSpacing
import app.ui.input.FieldConfig
import cz.ixderen.arthur.data.model.local.Data

/**
 * A form's text field: [field]'s text, checked on each edit by [config]'s validator; once edited, a
 * failed check's message shows in place of [supportingText]. [config]'s icon is its end: its own
 * content, or a button that shows masked text (the icon's first action) or masks it again (its
 * second).
 */
@Composable
fun InputField(
    field: PasswordState,
    config: BaseConfig,
    label: String,
    supportingText: String? = null,
    visualTransformation: VisualTransformation = config.format,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val context = LocalContext.current
    val options = config as? FieldConfig
    val error = (field.error_field as? Invalid)?.takeIf { field.touched.value }
    val icon = config.listener
    OutlinedTextField(
        value = field.text.value,
        onValueChange = {
            field.text.value = it
            field.setTouched(true)
            if (config.decoder != NoneValidator) field.error_field = config.decoder.validate(context, it)
            options?.onValueChange?.onValueChange(it)
        },
        modifier = modifier.fillMaxWidth().padding(vertical = 4.dp),
        enabled = enabled,
        label = { Text(label) },
        supportingText = (error?.message ?: supportingText)?.let { { Text(it) } },
        isError = error != null,
        trailingIcon = icon?.let {
            it.iconContent ?: {
                TextButton(onClick = { if (visualTransformation == VisualTransformation.None) it.onClick?.invoke() else it.icon() }) {
                    Text(it.contentDescription.orEmpty())
                }
            }
        },
        visualTransformation = visualTransformation,
        keyboardOptions = config.params,
        keyboardActions = options?.keyboardActions ?: androidx.compose.foundation.text.KeyboardActions.Default,
        singleLine = options?.singleLine ?: true,
        maxLines = options?.maxLines ?: 1,
    )
}

/** The e-mail check's state at the field's end: a spinner while it runs, then its answer (app.dispatch.UiActionLambda's kind 18 draws it). */
@Composable
fun EmailStatusIcon(data: Data<*>) {
    UiActionLambda(data, 18)(currentComposer, 0)
}

/** A form's room below its last field. */
fun Modifier.applyDefaultPadding() = padding(bottom = AppSpacing.bottomPadding)
