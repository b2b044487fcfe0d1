package wa

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import app.profiles.follow.ProfileSuggestionItemLambda
import app.profiles.follow.ProfilesToFollowViewModel
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import kotlinx.coroutines.CoroutineScope

/*
 * Maps the compiled build's shrunk lambda classes of package wa that a paged list of profiles to
 * follow takes (ChartLambda's case 8) onto the app's own: z_2 is the item content,
 * ProfileSuggestionItemLambda; x_2 the items' keys.
 */

/** The key of the item at an index: the index itself, which no two items share. */
@Suppress("UNUSED_PARAMETER")
fun x_2(items: LazyPagingItems<*>): (Int) -> Any = { index -> index }

/** The item content of a profile to follow, as a composable lambda of its item scope and index; the list's refreshing state is not read by the item. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun z_2(items: LazyPagingItems<*>, navController: NavController, viewModel: ProfilesToFollowViewModel, scope: CoroutineScope, refreshing: Any?): @Composable LazyItemScope.(Int) -> Unit {
    val item = ProfileSuggestionItemLambda(items as LazyPagingItems<ProfileToFollowSuggestion>, navController, scope, viewModel)
    return { index -> item.invoke(this, index) }
}

// ---- SheetContentLambda's last mode (the follows screen's content): its tabs.

/** The tabs of a profile's pager (app.home4's ProfileTabsContent; kind 1 the follows screen's). */
typealias q_2 = app.home4.ProfileTabsContent

// ---- com.bumptech.glide.ComposeUiUtils.showDataScreen: the list's refresh and entry effect.

/** The pull to refresh of the profiles to follow (FollowSuggestionsRefresh). */
@Suppress("UNCHECKED_CAST")
fun y_2(scope: CoroutineScope, items: LazyPagingItems<*>, refreshing: androidx.compose.runtime.MutableState<*>, kind: Int) =
    app.profiles.follow.FollowSuggestionsRefresh(scope, items, refreshing as androidx.compose.runtime.MutableState<Any?>, kind)

/** The entry effect of the profiles to follow (FollowSuggestionsEntryEffect). */
fun w_2(viewModel: ProfilesToFollowViewModel, items: LazyPagingItems<*>, continuation: kotlin.coroutines.Continuation<Any?>?) =
    app.profiles.follow.FollowSuggestionsEntryEffect(viewModel, items, continuation)
