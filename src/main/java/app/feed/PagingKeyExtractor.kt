/*
 * Returns an item's paging key and throws NullPointerException naming the item's objectId when its
 * metadata has none.
 */
package app.feed

import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.local.ListItemMetadata

object PagingKeyExtractor : (ListItemContainer) -> ListItemMetadata.PagingKey {
    override fun invoke(item: ListItemContainer): ListItemMetadata.PagingKey {
        return item.metadata.pagingKey ?: throw NullPointerException(
            "Item need to have a paging key, item: ${item.metadata.objectId}"
        )
    }
}
