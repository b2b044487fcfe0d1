/*
 * Adapts the place form's compiled-form input calls. Each method takes the composer and flag
 * arguments and runs the matching composable, FormTextField or FormSelectField, through
 * runComposable.
 */
package fields

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cache2.BaseConfig
import app.cache2.DataInputState
import app.cache2.PasswordState
import app.compose.runComposable

/* The place form's inputs (fields.FormFields), in the compiled calls' form, onto FormTextField and FormSelectField. */
object FormFields {
    /**
     * supportingText, changed and defaults are not used, and runComposable is given 0 for its
     * flags. The filter is passed on, so typed text is rewritten before it is kept, and
     * FormTextField shows its own validation message.
     */
    fun textInput(modifier: Modifier, field: PasswordState, config: BaseConfig, label: String, supportingText: String?, filter: ((String) -> String)?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) { FormTextField(modifier, field, config, label, filter) }

    /**
     * The same pattern as textInput, in the select call's argument order. onClick is passed on to
     * the tap area laid over the field.
     */
    fun selectInput(modifier: Modifier, config: BaseConfig, selection: DataInputState, label: String, onClick: () -> Unit, supportingText: String?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) { FormSelectField(modifier, config, selection, label, onClick) }
}
