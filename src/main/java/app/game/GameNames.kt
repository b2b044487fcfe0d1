// Maps the compiled build's made-up holder of app.game (ArGameHolder, which app.search.ComposeActionLambda's else
// case restarts with its Composer) onto the composable the tree builds under another name. It forwards and holds
// no logic of its own.
package app.game

import androidx.compose.runtime.Composer
import app.compose.runComposable

object ArGameHolder {
    /** The post's text field (app.post.PostTextField: the default modifier, the text, its change and the error), the same arguments. */
    @Suppress("UNCHECKED_CAST")
    fun drawArGame(modifier: Q0.j_2, text: String, onValueChange: (Any?) -> Unit, errorText: String, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.post.PostTextField(androidx.compose.ui.Modifier, text, onValueChange as (String) -> Unit, errorText) }
}
