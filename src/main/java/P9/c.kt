// Written from its caller (ComposeUiUtils.renderCommentItem), because the compiled build's click
// lambda P9.c is not in the tree.
package P9

import androidx.navigation.NavHostController
import cz.ixderen.arthur.data.model.Comment

/** A comment's avatar (kind 0) and its author's name (kind 1): both open the author's profile. */
class c(private val navHostController: NavHostController, private val comment: Comment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navHostController.navigate("otherProfile/" + comment.userId)
    }
}
