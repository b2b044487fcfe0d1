// Maps the compiled build's made-up holder of a text field (app.search.ComposableContentLambda's tag 13) onto app.ui.input's InputField, on the Composer that hand-driven code holds.
package app.fields

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.ui.input.InputField
import app.ui.input.InputOptions
import app.ui.input.InputState

object FieldComposables {
    /** InputField(modifier, state, options, label, hint); nothing tells what [sixth] is (its default is kept). */
    fun textField(modifier: Modifier, state: InputState, options: InputOptions, label: String, hint: String?, sixth: Any?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) { InputField(modifier, state, options, label, hint) }
}
