// Written from its caller (app.map.ContentDispatchLambda's variant 7, the item list): the compiled build's body is not in the tree.
package app.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.appColors

object ItemLists {
    /**
     * The [items], one clickable row each, which hands its index and item to [onItemClick]; the
     * row at [selectedIndex] is drawn in the primary colour.
     */
    @Composable
    fun ItemList(items: List<*>, selectedIndex: Int, onItemClick: (Any?, Any?) -> Any?) =
        LazyColumn {
            itemsIndexed(items) { index, item ->
                Text(
                    item.toString(),
                    Modifier.fillMaxWidth().clickable { onItemClick(index, item) }.padding(16.dp),
                    color = if (index == selectedIndex) appColors.primary else appColors.textDark,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
}
