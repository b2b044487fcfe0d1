// Written from its callers (app.search.ScreenLambda kind 4), because the compiled build's body is not in the tree.
package app.ui.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.theme.Typography
import app.theme.appColors

object ComposeTextFields {
    /** A row of a field's [label] and [value], which [onClick] answers. */
    @Composable
    private fun FieldRow(modifier: Modifier, label: String, value: String, onClick: () -> Unit) {
        Row(modifier.clickable(onClick = onClick)) {
            Text(label, color = appColors.textSecondary, style = Typography.caption)
            Spacer(Modifier.width(8.dp))
            Text(value, color = appColors.text, style = Typography.body)
        }
    }

    /** The row on the Composer of its restart lambda. */
    fun TextFieldRow(modifier: Modifier, label: String, value: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) { FieldRow(modifier, label, value, onClick) }
}
