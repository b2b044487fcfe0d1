package contents

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.navigation.NavController

/**
 * Written from its caller (helpers.ComposeHelpers.itemList), because the compiled build's body of
 * this merged lambda is not in the tree: its kind 9 is the list's content, one row of text for each
 * item. Nothing tells what a row opens, so the nav controller is left unused.
 */
class ListContent(
    private val items: List<*>,
    @Suppress("unused") private val kind: Int,
    @Suppress("unused") private val navController: NavController,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size) { index -> Text(items[index].toString(), style = MaterialTheme.typography.bodyLarge) }
    }
}
