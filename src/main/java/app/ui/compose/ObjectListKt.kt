package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable

// Written from its caller (ObjectEventLambda's kind 0), because the compiled build's body of the object
// list's composables is not in the tree: an item is a clickable row of its text, handing the item to
// its click. Nothing tells what the callbacks, the other action, the options or the style do.
object ObjectListKt {
    @Suppress("UNCHECKED_CAST")
    fun ObjectListItem(
        item: Any?, onItemClick: Function1<*, *>, callbacks: ListCallbacks, state: ObjectListState, onItemAction: Function1<*, *>,
        options: ListOptions, style: ListStyle, composer: Composer, changed: Int,
    ) = runComposable(composer, 0) {
        Text(
            item.toString(),
            Modifier.fillMaxWidth().clickable { (onItemClick as (Any?) -> Any?)(item) }.padding(16.dp, 12.dp),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
