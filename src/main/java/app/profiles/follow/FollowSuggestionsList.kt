// Written from its caller (com.bumptech.glide.ComposeUiUtils.showDataScreen, the paged list of profiles to follow); the compiled build's body is not in the tree.
package app.profiles.follow

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.bumptech.glide.ComposeUiUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The list's pull to refresh: the paged items reload. refresh() only asks the pager and returns at once,
 * so [refreshing] stays false (a flag set and cleared around it would never be seen).
 */
class FollowSuggestionsRefresh(
    private val scope: CoroutineScope, private val items: LazyPagingItems<*>, @Suppress("unused") private val refreshing: MutableState<Any?>, kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { items.refresh() }
    }
}

/**
 * The list's entry effect, run once as the list is shown (its scope and continuation): nothing
 * tells what it does with the view model and the items, so it does nothing; the items load as they
 * are collected.
 */
class FollowSuggestionsEntryEffect(viewModel: ProfilesToFollowViewModel, items: LazyPagingItems<*>, continuation: Continuation<Any?>?) : hb.e_2 {
    override fun h(p1: Any?, p2: Any?): Any? = Unit
}

/** The list's restart: draws it again on the same navigation controller and view model. */
class FollowSuggestionsRestart(
    private val navController: NavHostController, private val viewModel: ProfilesToFollowViewModel, private val changed: Int, kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = ComposeUiUtils.showDataScreen(navController, viewModel, composer, changed or 1)
}
