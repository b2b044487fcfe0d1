package app.form

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import app.cache2.BaseConfig
import app.cache2.PasswordState
import app.compose.runComposable
import app.ui.compose.InputField

/** The form fields that hand-driven code draws on its Composer. */
object CheckBindingAdapters {
    /**
     * A password field: the form field of [inputState], checked by [config], with [text] under it
     * and its text shown through [visualTransformation].
     */
    fun PasswordField(
        modifier: Modifier,
        label: String,
        text: String,
        inputState: PasswordState,
        config: BaseConfig,
        enabled: Boolean,
        visualTransformation: VisualTransformation,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer, changed) {
        InputField(inputState, config, label, text, visualTransformation, modifier, enabled)
    }

    /**
     * A form field: [inputState] checked by [config], labelled [label], with [supportingText] under
     * it and its text shown through [visualTransformation]; a set defaults bit (16, 32) keeps that
     * argument's default (none, the config's).
     */
    fun textField(
        modifier: Modifier,
        inputState: PasswordState,
        config: BaseConfig,
        label: String,
        supportingText: String?,
        visualTransformation: VisualTransformation?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) {
        val transformation = if (defaults and 32 != 0) null else visualTransformation
        InputField(inputState, config, label, if (defaults and 16 != 0) null else supportingText, transformation ?: config.format, modifier)
    }
}
