// Stand-in for androidx.paging:paging-compose, which no registry here serves: the paged list that
// a composable reads (LazyPagingItems) and collectAsLazyPagingItems, with only the members the app
// calls. It presents the pages of a PagingData flow through paging-common's PagingDataPresenter and
// keeps its items and load states in Compose state, so a list recomposes as pages arrive.
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** The items presented so far from [flow]; reading one past the loaded ones asks for the next page. */
class LazyPagingItems<T : Any> internal constructor(private val flow: Flow<PagingData<T>>) {
    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            itemSnapshotList = snapshot()
        }
    }

    var itemSnapshotList: ItemSnapshotList<T> by mutableStateOf(presenter.snapshot())
        private set

    val itemCount: Int get() = itemSnapshotList.size

    var loadState: CombinedLoadStates by mutableStateOf(
        LoadState.NotLoading(false).let { CombinedLoadStates(it, it, it, LoadStates(it, it, it), null) }
    )
        private set

    /** The item at [index], or null while it is a placeholder; tells the presenter which item is read. */
    operator fun get(index: Int): T? {
        presenter[index]
        return itemSnapshotList[index]
    }

    /** Tries the failed loads again. */
    fun retry() = presenter.retry()

    /** Loads the pages again from the start. */
    fun refresh() = presenter.refresh()

    internal suspend fun collect() = coroutineScope {
        launch { presenter.loadStateFlow.filterNotNull().collect { loadState = it } }
        flow.collectLatest { presenter.collectFrom(it) }
    }
}

/** The pages of this flow as a list for a lazy layout, collected while the caller is composed. */
@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> {
    val items = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(items) { items.collect() }
    return items
}
