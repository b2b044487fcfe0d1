package app.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.navigation.popBackStackSafely
import app.screen.pagingFooter
import app.toolbar.TopBarTitle
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData

/**
 * A see-all list of a search (see-all/places, tracks, actions and profiles): under a top bar with
 * the query and a back button, every match as it is paged in from [pages], each drawn by
 * [itemContent], above the paging footer.
 */
@Composable
fun <T : Any> SeeAllList(navController: NavHostController, query: String?, pages: Flow<PagingData<T>>, itemContent: @Composable (T) -> Unit) =
    SeeAllList(navController, query, pages.collectAsLazyPagingItems(), itemContent)

/** The see-all list of [items], paged in already. */
@Composable
fun <T : Any> SeeAllList(navController: NavHostController, query: String?, items: LazyPagingItems<T>, itemContent: @Composable (T) -> Unit) {
    Scaffold(topBar = { TopBarTitle(navigateBack = navController::popBackStackSafely, title = query) }) { padding ->
        LazyColumn(Modifier.padding(padding).fillMaxSize()) {
            items(items.itemCount) { index -> items[index]?.let { itemContent(it) } }
            pagingFooter(items)
        }
    }
}
