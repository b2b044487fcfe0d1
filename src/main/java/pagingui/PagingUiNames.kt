// Maps the compiled build's made-up names of paging-compose's paged items (pagingui.ProfileHolder,
// a paged profile list of app.ui.compose.CompositeLambda) onto LazyPagingItems' public API.
package pagingui

import androidx.compose.runtime.State
import androidx.paging.ItemSnapshotList
import androidx.paging.compose.LazyPagingItems
import Y3.c

typealias ProfileHolder = LazyPagingItems<*>

/** The state behind itemSnapshotList (the items loaded so far), which its value reads (Y3's c). */
@Suppress("UNCHECKED_CAST")
val ProfileHolder.snapshot: State<ItemSnapshotList<*>>
    get() = (this as LazyPagingItems<Any>).c
