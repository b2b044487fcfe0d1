// Written from its callers (ComposeLambdaDispatcher's case 15) because the compiled build's body is not in the tree.
package app.ui.navigation

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.theme.appColors

object ListConfigKeys {
    /** A text button showing [label]; a tap runs [onClick]. */
    fun LabelButton(changed: Int, composer: Composer, onClick: () -> Unit, label: String) =
        runComposable(composer, changed) { TextButton(onClick) { Text(label, color = appColors.primary) } }
}
