/*
 * Wraps a group-member edit as a no-argument callback. Invoking it launches GroupUserEditCoroutine
 * on the given scope and hands over every captured value, so the coroutine reads the alert flag
 * and writes the result state when it runs.
 */
package app.game.ui

import androidx.compose.runtime.MutableState
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.GameGroupDetailResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GroupUserEditAction(
    private val scope: CoroutineScope,
    private val viewModel: GroupViewModel,
    private val groupUser: GameGroupDetailResponse.GroupUser,
    private val groupId: Int,
    private val showRemoveAlert: MutableState<Boolean>,
    private val result: MutableState<Data<*>>,
) : () -> Unit {

    override fun invoke() {
        scope.launch(block = GroupUserEditCoroutine(viewModel, groupUser, groupId, showRemoveAlert, result))
    }
}
