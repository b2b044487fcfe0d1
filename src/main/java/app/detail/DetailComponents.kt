// SectionHeader written from its caller (app.map.ContentDispatchLambda's variant 3): the compiled
// build's body is not in the tree. LabeledValue maps onto helpers.ComposeHelpers' labeledValueRow.
package app.detail

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.theme.appColors

object DetailComponents {
    /** A section's [text] as its title. */
    @Composable
    fun SectionHeader(modifier: Modifier, text: String) =
        Text(text, modifier, color = appColors.textDark, style = MaterialTheme.typography.titleMedium)

    /** A [label] with its [value] (ComposeHelpers.labeledValueRow). */
    @Composable
    fun LabeledValue(modifier: Modifier, label: String, value: String) =
        helpers.ComposeHelpers.labeledValueRow(modifier, label, value, currentComposer, 0)
}
