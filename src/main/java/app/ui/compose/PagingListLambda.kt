package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems

/**
 * A lazy list's content (ComposeContentLambda's paged list), as the list takes it: the compiled
 * build's CompositeLambda of kind 4, an item for each item of [items], drawn by [itemContent]
 * (ComposeItemLambda's paged item), then the paged list's loading item.
 */
class PagingListLambda(val items: LazyPagingItems<*>, val kind: Int, val itemContent: Any) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        CompositeLambda(items, kind, itemContent)(scope)
    }
}
