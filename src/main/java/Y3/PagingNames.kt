package Y3

import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

// Maps the compiled build's shrunk names of package Y3 (paging-compose) onto its public API, which
// the paging-compose stand-in (stubs/android/androidx/paging/compose) holds.

typealias d_2<T> = LazyPagingItems<T>

fun <T : Any> LazyPagingItems<T>.b(index: Int): T? = get(index)

/** The content type of a list's item at an index (LazyListScope.items(list) given no contentType). */
fun a_2(items: List<*>, kind: Int) = lists.IndexKeyLambda(kind, items)

/** The state that holds a paged list's loaded items (LazyPagingItems.itemSnapshotList, read as a State). */
val <T : Any> LazyPagingItems<T>.c: androidx.compose.runtime.State<androidx.paging.ItemSnapshotList<T>>
    get() = androidx.compose.runtime.derivedStateOf { itemSnapshotList }

// ---- app.resultutil.AppScreens.appNavHost: a pager's pages as a lazy list's items.

object i_2 {
    /** collectAsLazyPagingItems() of [flow], a Flow of PagingData. */
    @Suppress("UNCHECKED_CAST")
    fun a(flow: kotlinx.coroutines.flow.Flow<*>, composer: androidx.compose.runtime.Composer): LazyPagingItems<Any> =
        app.compose.valueOf(composer) { (flow as kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<Any>>).collectAsLazyPagingItems() }
}

// ---- app.resultutil.AppScreens.mainScreen: kind 4, the permissions' answer handed to the main screen's view model.
@Suppress("UNUSED_PARAMETER")
fun a_2(viewModel: app.navigation.NavigationViewModel, kind: Int): (Any?) -> Any? = mainscreen.PermissionsResult(viewModel)

/** MapLoadingPulse's d(): the paged list loaded again from the start (LazyPagingItems.refresh, the
 *  only no-argument action of the list that a loading pulse fits; retry has the same form). */
fun LazyPagingItems<*>.d() = refresh()
