// Written from its caller (app.home.ui.ComposeContentLambda's password field), because the
// compiled build's body is not in the tree.
package app.form

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.cache2.InputIcon
import app.cache2.PasswordState
import app.cache2.TextValidator
import app.compose.valueOf
import app.ui.input.FieldConfig
import app.ui.input.ValueChangeHandler
import cz.ixderen.arthur.R

object FieldOptionsBuilder {
    /**
     * A password field's options: a password keyboard whose Done key runs [actions], a required
     * text, and an end that shows the text or masks it again ([visible]).
     */
    fun build(
        visible: MutableState<Any?>, field: PasswordState, actions: KeyboardActions, onValueChange: ValueChangeHandler?,
        composer: Composer, changed: Int, defaults: Int,
    ): FieldConfig = FieldConfig(
        KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        TextValidator(true, 1),
        InputIcon({ visible.value = true }, { visible.value = false },
            valueOf(composer) { stringResource(if (visible.value == true) R.string.hide else R.string.show) }, null),
        actions, onValueChange,
    )
}
