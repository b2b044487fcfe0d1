package app.host

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import app.common.util.composableLambdaOf
import app.compose.runComposable
import app.hosted.HostedViewModel
import app.screen.pagingFooter
import app.search.SearchComposables
import app.search.SearchScreens
import app.ui.compose.LambdaDispatcher
import cz.ixderen.arthur.data.model.UserFromSearch

object HostScreens {
    /**
     * The users of a search's see-all list under [topBar]: [items], the users matching [query] as
     * [viewModel] pages them in, each a card that opens the user's profile (LambdaDispatcher's
     * kind 7), above the paging footer. [modifier] and the change mask are the compiled call's.
     */
    fun hostedScreen(
        navController: NavHostController,
        topBar: Any,
        items: LazyPagingItems<*>,
        viewModel: HostedViewModel,
        query: String?,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer, 0) {
        remember(viewModel, query) { viewModel.query = query }
        Scaffold(topBar = composableLambdaOf<@Composable () -> Unit>(topBar)) { padding ->
            LazyColumn((modifier ?: Modifier).padding(padding).fillMaxSize()) {
                items(items.itemCount) { index ->
                    (items[index] as UserFromSearch?)?.let { user ->
                        SearchScreens.drawInfoCard(null, user.getFullName(), null, null, { LambdaDispatcher(navController, 7, user)() }, user.profileImageUrl, SearchComposables.userIcon)
                    }
                }
                pagingFooter(items)
            }
        }
    }
}
