package app.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.common.util.composableLambdaOf
import app.compose.runComposable
import app.feed.AnimatedRetryButtonContent
import app.feed.DataErrorContent
import app.feed.HomeTabViewModel
import app.feed.ItemContentLambda2
import app.state.SystemBarsController
import app.theme.AppSpacing
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DataError
import cz.ixderen.arthur.data.model.local.ListItemContainer
import kotlinx.coroutines.flow.Flow

/** The frame of a page of the home pager (places, events, tracks, games), as the pages' screens call it. */
object ScreenFrame {
    /**
     * [viewModel]'s list with [content], a composable (index, item), drawing each item; [category]
     * is the page's item type. The flag, the system bars and the change masks are the compiled
     * call's and change nothing here.
     */
    @Suppress("UNCHECKED_CAST")
    fun screenFrame(
        viewModel: HomeTabViewModel,
        navController: NavHostController,
        content: Any,
        flag: Boolean,
        systemBars: SystemBarsController,
        category: String,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, 0) {
        val itemContent: @Composable (Int, ListItemContainer) -> Unit = composableLambdaOf(content)
        HomePageList(viewModel) { index, items -> items[index]?.let { itemContent(index, it) } }
    }
}

/** ScreenFrame under the name that com.bumptech.glide's page screens call it by. */
object ScreenScaffolds {
    fun screen(viewModel: HomeTabViewModel, navController: NavHostController, content: Any, flag: Boolean, systemBars: SystemBarsController, category: String, composer: Composer, changed: Int, defaults: Int) =
        ScreenFrame.screenFrame(viewModel, navController, content, flag, systemBars, category, composer, changed, defaults)
}

/**
 * A home page's list: the page view model's items as they are paged in, each drawn by
 * [itemContent] from its index, above the paging footer; a pull reloads it from its first page,
 * and so does a refresh request of its kind, which the page takes while it shows.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomePageList(viewModel: HomeTabViewModel, itemContent: @Composable LazyItemScope.(Int, LazyPagingItems<ListItemContainer>) -> Unit) {
    val pull = rememberPullRefreshState(false, { viewModel.refresh(null, false) })
    LaunchedEffect(viewModel) { viewModel.takeRefreshRequests() }
    Box(Modifier.fillMaxSize().pullRefresh(pull)) {
        HomePageList(viewModel.pagingData, itemContent)
        PullRefreshIndicator(false, pull, Modifier.align(Alignment.TopCenter))
    }
}

/** The same list of the items that [pages] pages in (a profile's places or posts). */
@Composable
fun HomePageList(pages: Flow<PagingData<ListItemContainer>>, itemContent: @Composable LazyItemScope.(Int, LazyPagingItems<ListItemContainer>) -> Unit) {
    val items = pages.collectAsLazyPagingItems()
    LazyColumn(Modifier.fillMaxSize()) {
        items(items.itemCount) { index -> itemContent(index, items) }
        pagingFooter(items)
    }
}

/** A paged list's last item: a spinner while a page loads, or the failed load's message with a button that tries it again. */
fun LazyListScope.pagingFooter(items: LazyPagingItems<*>) = item {
    val states = items.loadState
    val loading = states.refresh is LoadState.Loading || states.append is LoadState.Loading
    val failed = (states.refresh as? LoadState.Error ?: states.append as? LoadState.Error)?.error
    if (loading) ItemContentLambda2.ITEM_CONTENT(this)
    Column(Modifier.fillMaxWidth().padding(AppSpacing.medium), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
        val error = failed?.message?.let { Data<Any>(null, DataError("Error", it)) } ?: Data.empty<Any>()
        AnimatedVisibility(failed != null) { DataErrorContent(error)(this, currentComposer, 0) }
        AnimatedVisibility(failed != null) { AnimatedRetryButtonContent(items::retry)(this, currentComposer, 0) }
    }
}
