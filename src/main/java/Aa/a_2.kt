package Aa

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.bumptech.glide.ComposeUiUtils
import cz.ixderen.arthur.data.model.Comment

/**
 * The compiled build's restart lambda Aa.a_2 in the form that ComposeUiUtils.renderCommentItem sets:
 * it composes the comment's row again.
 */
class a_2(
    private val modifier: Modifier,
    private val comment: Comment,
    private val navHostController: NavHostController,
    private val changed: Int,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, ignored: Int): Any? {
        ComposeUiUtils.renderCommentItem(comment, navHostController, composer, E0.q_2.W(changed or 1))
        return Unit
    }
}

/**
 * The compiled build's restart lambda Aa.a_2 in the form that UiHelpers.showNavigationContent sets
 * ([kind] 0): it composes the followings' page of user [userId] again.
 */
fun a_2(navHostController: NavHostController, viewModel: b, userId: Int, changed: Int, kind: Int): (Composer, Int) -> Any? =
    { composer, _ -> app.ui.screens.UiHelpers.showNavigationContent(navHostController, viewModel, userId, composer, E0.q_2.W(changed or 1)) }

/**
 * The same restart lambda in the form that D6.AppUtils.EmptyState sets (written from its caller): it
 * composes the empty state again with its modifier and action.
 */
fun a_2(modifier: Modifier, onAction: hb.a_2, changed: Int): (Composer, Int) -> Any? = { composer, _ ->
    D6.AppUtils.EmptyState(modifier, onAction, composer, E0.q_2.W(changed or 1))
}
