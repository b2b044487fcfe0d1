// CategoryTabs.Tabs written from its caller (app.dispatch.UiActionLambda's kind 8): the compiled build's body is not in the tree.
package app.tabs

import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.compose.runComposable
import app.theme.appColors
import cz.ixderen.arthur.data.model.Category
import cz.ixderen.arthur.data.model.local.Data

object CategoryTabs {
    /** A tab for each of [items], titled by its category's name; a tap selects it. */
    fun Tabs(items: Array<Data<*>>, composer: Composer, changed: Int) = runComposable(composer, changed) {
        var selected by remember { mutableIntStateOf(0) }
        if (items.isNotEmpty()) {
            ScrollableTabRow(selectedTabIndex = selected.coerceAtMost(items.size - 1), contentColor = appColors.primary) {
                items.forEachIndexed { index, item ->
                    Tab(selected = index == selected, onClick = { selected = index }, text = { Text((item.value as? Category)?.name ?: "") })
                }
            }
        }
    }
}
