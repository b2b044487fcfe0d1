// Written from its callers (ComposeItemLambda's branch 5): the compiled build's body is not in the tree.
package app.entries

import androidx.compose.runtime.Composer
import app.components.TextRow
import app.compose.runComposable

/** An entry's row, in the compiled call's form: the entry's text; a click runs [onSelect]. */
fun EntryRow(entry: Entry, onSelect: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, 0) { TextRow(entry.toString(), onSelect) }
