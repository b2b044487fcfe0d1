package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.compose.ui.text.input.VisualTransformation
import app.cache2.BaseConfig
import app.cache2.PasswordState
import app.compose.runComposable
import app.ui.compose.InputField
import app.profile.ui.ProfileUiHelpers

// Maps the compiled build's made-up holder AppComponents (package app.ui.components) onto the
// app's composables, in their compiled form (..., composer, changed, defaults).

object AppComponents {
    /**
     * The sign-in prompt's button, as ProfileUiHelpers.renderDismissableSheet draws it in its sheet:
     * [onClick] hides the sheet and leaves the screen.
     */
    fun navigationSheet(modifier: Modifier, navController: NavController, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) { ProfileUiHelpers.renderActionButton(modifier, onClick) }

    /** A form's text field (app.ui.compose.InputField): [field] under [label], [supportingText] below it, [options]' keyboard and end icon. */
    fun textField(
        modifier: Modifier, field: PasswordState, options: BaseConfig, label: String, supportingText: String,
        transformation: VisualTransformation, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, 0) { InputField(field, options, label, supportingText, transformation, modifier) }
}
