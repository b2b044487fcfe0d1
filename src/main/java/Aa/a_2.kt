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
