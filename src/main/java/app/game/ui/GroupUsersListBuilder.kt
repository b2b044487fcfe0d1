/*
 * Fills a lazy list with user rows. It reads the search text and both data states each time it is
 * invoked, so every list build reflects their current values. Members come from the group detail
 * and matches from the search response, and both render through GroupUserItemsLambda with a mode
 * argument.
 */
package app.game.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.GameGroupDetailResponse
import cz.ixderen.arthur.data.model.response.SearchUserForGroupResponse
import kotlinx.coroutines.CoroutineScope

class GroupUsersListBuilder(
    private val searchText: MutableState<String>,
    private val groupDetailState: MutableState<Data<GameGroupDetailResponse>>,
    private val scope: CoroutineScope,
    private val viewModel: GroupViewModel,
    private val groupId: Int,
    private val navController: NavController,
    private val searchResultState: MutableState<Data<SearchUserForGroupResponse>>,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // Without a search query the group's members are listed, otherwise the search results.
        if (searchText.value.isBlank()) {
            // A null value gives an empty list, so no items are emitted. Text made only of spaces
            // counts as blank and still shows the members.
            val groupUsers = groupDetailState.value.value?.groupUsers.orEmpty()
            lazyListScope.items(groupUsers.size) { index ->
                GroupUserItemsLambda(groupUsers, scope, viewModel, groupId, navController, 0)(this, index)
            }
        } else {
            val groupUsers = searchResultState.value.value?.groupUsers.orEmpty()
            // Same row rendering as above, but with mode 1 and the search results list.
            lazyListScope.items(groupUsers.size) { index ->
                GroupUserItemsLambda(groupUsers, scope, viewModel, groupId, navController, 1)(this, index)
            }
        }
    }
}
