/*
 * Maps a paging item to its track's category id, or null when the item has no track.
 */
package app.home3

import cz.ixderen.arthur.data.model.response.HomePagingResponse

object CategoryIdSelector : (HomePagingResponse.PagingItem) -> Int? by ({ track -> track.track?.categoryId })
