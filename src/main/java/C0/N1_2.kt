// Written from its callers (app.search.MultiLambda id 27), because the compiled build's merged click lambda C0.N1_2 is not in the tree.
package C0

import androidx.compose.runtime.snapshots.SnapshotStateList

/** Kind 25: takes [item] off [list] (a draft's photo off the shown photos, once the server removed it). */
@Suppress("UNCHECKED_CAST")
fun N1_2(list: SnapshotStateList<*>, kind: Int, item: Any?): () -> Unit = { (list as SnapshotStateList<Any?>).remove(item) }
