/*
 * Holds a group member's row arguments so the row can be recomposed through runComposable. The
 * stored changed value, not the one passed at invocation, drives the recomposition flags.
 */
package app.game.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import cz.ixderen.arthur.data.model.response.GameGroupDetailResponse
import kotlinx.coroutines.CoroutineScope

// Re-runs the group member row when its composition is invalidated.
class GroupUserItemContent(
    modifier: Modifier,
    private val user: GameGroupDetailResponse.GroupUser,
    private val onClick: () -> Unit,
    private val scope: CoroutineScope,
    private val viewModel: GroupViewModel,
    private val groupId: Int,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * The changedFlags argument is ignored; the stored changed value with its lowest bit set is
     * used instead.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        runComposable(composer, changed or 1) { GroupMemberRow(
            user,
            onClick,
            scope,
            viewModel,
            groupId,
        ) }
    }
}
