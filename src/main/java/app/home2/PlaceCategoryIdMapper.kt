/*
 * Reads a paging item's place category id, giving null when the item has no place.
 */
package app.home2

import cz.ixderen.arthur.data.model.response.HomePagingResponse

object PlaceCategoryIdMapper : (HomePagingResponse.PagingItem) -> Int? {

    override fun invoke(item: HomePagingResponse.PagingItem): Int? {
        val place = item.place
        return place?.categoryId
    }
}
