// Written from its callers (app.search.MultiLambda id 27, app.search.ScreenLambda2 kind 3, app.followings.ComposeLambdaDispatcher case
// 25, ComposeUiUtils.showGalleryItem's kind 12), because the compiled build's merged click lambda
// C0.N1_2 is not in the tree.
package C0

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Kind 25: takes [argument] off [receiver], a list (a draft's photo off the shown photos, once the server removed it).
 * Kind 12: the comment field's send button, handing the text ([argument]) to the send action ([receiver]).
 * Kind 16: a sheet's button (app.search.ScreenLambda2's kind 3), running both its actions: [receiver], then [argument].
 */
class N1_2(private val receiver: Any, private val kind: Int, private val argument: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 16) {
            (receiver as () -> Unit)()
            (argument as () -> Unit)()
        } else if (kind == 12) {
            (receiver as (String) -> Unit)(argument as String)
        } else {
            (receiver as SnapshotStateList<Any?>).remove(argument)
        }
    }
}
