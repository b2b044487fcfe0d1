// Written from its callers (app.search.MultiLambda id 27, app.followings.ComposeLambdaDispatcher case
// 25), because the compiled build's merged click lambda C0.N1_2 is not in the tree.
package C0

import androidx.compose.runtime.snapshots.SnapshotStateList

/** Kind 25: takes [item] off [list] (a draft's photo off the shown photos, once the server removed it). */
class N1_2(private val list: SnapshotStateList<*>, private val kind: Int, private val item: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (list as SnapshotStateList<Any?>).remove(item)
    }
}
