// Written from its callers (ComposeContentLambda's paged list): the compiled build's body is not in the tree.
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import app.home.ui.ComposeItemLambda
import o0.N

/** A lazy list's content (kind 4): an item for each item of [items], drawn by [itemContent] (ComposeItemLambda's paged item). */
class PagingListLambda(val items: LazyPagingItems<*>, val kind: Int, val itemContent: Any) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.N(items.itemCount, null, { null }, M0.a_2(ComposeItemLambda(items, 0, itemContent), true, -1091073711))
    }
}
