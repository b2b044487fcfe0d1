package B4

// Maps the compiled build's shrunk name B4.i_2 onto emoji2's MetadataRepo, the result that
// ComposeUiUtils' onResult takes (with onError, the two members of emoji2's
// EmojiCompat.MetadataRepoLoaderCallback).

typealias i_2 = androidx.emoji2.text.MetadataRepo

// ---- app.resultutil.AppScreens.appNavHost: the see-all list that the shrunk class
// B4.f_2 holds.

object f_2 {
    /**
     * The see-all list (app.search.SeeAllList) of [items], the pages of [viewModel]'s events for
     * [query], held at the place [placeId] unless it is -1; each item drawn by [itemContent].
     */
    fun a(
        navController: androidx.navigation.NavHostController, itemContent: androidx.compose.runtime.internal.ComposableLambda,
        items: androidx.paging.compose.LazyPagingItems<*>, viewModel: app.home.ui.PagedViewModel, query: String?, placeId: Int,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.compose.runComposable(composer, changed) {
        androidx.compose.runtime.remember(viewModel, query, placeId) {
            viewModel.lastQuery = query
            viewModel.pageNumber = placeId.takeIf { it != -1 }
        }
        @Suppress("UNCHECKED_CAST")
        app.search.SeeAllList(navController, query, items as androidx.paging.compose.LazyPagingItems<Any>) {
            itemContent.invoke(it, androidx.compose.runtime.currentComposer, 0)
        }
    }
}

// ---- com.bumptech.glide.ComposeUiUtils.showDataScreen: f_2's pull to refresh.

/** Modifier.pullRefresh(state). */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
fun f_2.y(modifier: androidx.compose.ui.Modifier, state: androidx.compose.material.pullrefresh.PullRefreshState) =
    app.refresh.modifier.RefreshModifiers.pullRefresh(modifier, state)
