/*
 * Renders one member row of a group's user list inside a lazy list, pairing the user at the given
 * position with a tap action that opens that user's profile. variant picks between two
 * profile-opening callbacks, which build the same route.
 */
package app.game.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.response.GameGroupDetailResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Lazy list item content showing the group user at the given index.
 */
class GroupUserItemsLambda(
    private val users: List<GameGroupDetailResponse.GroupUser>,
    private val scope: CoroutineScope,
    private val viewModel: GroupViewModel,
    private val groupId: Int,
    private val navController: NavController,
    private val variant: Int
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must be within users; an index past the end throws.
        val user = users[index]
        // Every variant other than 0 uses the alternate callback.
        if (variant == 0) {
            GroupMemberRow(user, OpenOtherProfileLambda(navController, user), scope, viewModel, groupId)
        } else {
            GroupMemberRow(user, OpenOtherProfileAltLambda(navController, user), scope, viewModel, groupId)
        }
    }
}
