// Written from its callers (app.search.ComposableContentLambda tag 4, its restart) because the
// compiled build's body is not in the tree.
package app.label

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.theme.appColors

object LabelComposables {
    /** [text] as a label that runs [onClick] when it is clicked, in the compiled call's form. */
    fun label(modifier: Modifier, text: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            Text(text, modifier.clickable(onClick = onClick), color = appColors.textDark, style = MaterialTheme.typography.bodyMedium)
        }
}
