// Written from its callers (ComposeItemLambda's branch 5): the compiled build's body is not in the tree.
package app.entries

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.theme.appColors

/** An entry's row, in the compiled call's form: the entry's text; a click runs [onSelect]. */
fun EntryRow(entry: Entry, onSelect: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, 0) {
        Text(
            entry.toString(),
            Modifier.fillMaxWidth().clickable(onClick = onSelect).padding(16.dp),
            color = appColors.textDark,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
