/*
 * Feeds backend status items from a Data holder into a lazy list and draws each one with
 * ItemContent type 0.
 */
package app.debug

import androidx.compose.foundation.lazy.LazyListScope
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.BackendStatusResponse
import gallery.ListAccessLambda

class ItemsListContent(
    private val data: Data<*>
) : Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        // A null value gives an empty list and zero rows; any other response type makes the cast
        // throw.
        val response = data.value as BackendStatusResponse?
        val items = response?.items ?: emptyList()
        val size = items.size
        val content = ItemContent(0, items)
        p1.items(
            count = size,
            key = null,
            contentType = ListAccessLambda(4, items),
            itemContent = { index ->
                content(this, index)
            }
        )
    }
}
