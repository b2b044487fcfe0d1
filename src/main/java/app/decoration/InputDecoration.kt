// InputDecoration written from its caller (app.search.MultiCaseLambda's case 21): the compiled build's body is not in the tree.
package app.decoration

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.input.InputValue

/** The made-up decoration of an input. */
class InputDecoration {
    /** The [value]'s text in [style]; nothing tells what [flags] choose. */
    fun Decorate(value: InputValue, style: InputStyle, flags: Int, composer: Composer, changed: Int) =
        runComposable(composer, 0) { Text(value.text, style = style) }
}
