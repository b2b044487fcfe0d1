/*
 * Runs the repository side of a member change. The alert flag chooses between editing and removal,
 * and each emitted Data is copied into the shared result state for the UI to observe.
 */
package app.game.ui

import androidx.compose.runtime.MutableState
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.request.GroupUserEditRequest
import cz.ixderen.arthur.data.model.response.GameGroupDetailResponse
import kotlinx.coroutines.CoroutineScope

class GroupUserEditCoroutine(
    private val viewModel: GroupViewModel,
    private val groupUser: GameGroupDetailResponse.GroupUser,
    private val groupId: Int,
    private val showRemoveAlert: MutableState<Boolean>,
    private val result: MutableState<Data<*>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read once when the coroutine starts, so a later change to the alert does not
        // switch a request already under way.
        val removeUser = showRemoveAlert.value
        val groupsDataSource = viewModel.repoContainer.groupsRepo
        // Either adds/edits the user in the group or removes them from it.
        if (!removeUser) {
            val request = GroupUserEditRequest(groupId, groupUser.userId)
            groupsDataSource.cachedFlow("edit_group_user", CacheConfig.NoCache) {
                groupsDataSource.groupsApi.getService().editGroupUser(request)
            }.collect { result.value = it }
        } else {
            val userId = groupUser.userId
            groupsDataSource.removeUser(groupId, userId).collect { result.value = it }
        }
    }
}
