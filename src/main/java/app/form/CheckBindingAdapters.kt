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
}
