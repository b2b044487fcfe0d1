/*
 * Extracts the actions attached to the results of home paging data.
 */
package app.place.ui

import cz.ixderen.arthur.data.model.Action
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.HomePagingResponse

class HomeActionsProvider(
    private val data: Data<*>,
) : () -> List<Action>? {
    override fun invoke(): List<Action>? {
        // The value must be a HomePagingResponse or null. Null data or null results give null, and
        // results without an action are dropped.
        val source = data.value as HomePagingResponse?
        val items = source?.results?.mapNotNull { it.action }
        return items
    }
}
