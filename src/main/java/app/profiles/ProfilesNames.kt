// Maps the compiled build's made-up names of package app.profiles onto the tree's own: a suggested
// profile's card (app.profiles.follow's ProfileSuggestionItemLambda), as a lazy list's item content.
package app.profiles

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import app.compose.runComposable
import app.profiles.follow.ProfileSuggestionItemLambda
import app.profiles.follow.ProfilesToFollowViewModel
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import kotlinx.coroutines.CoroutineScope

/** ProfileSuggestionItemLambda as the item content (item scope, index, composer, changed) that a lazy list's items take. */
@Suppress("UNCHECKED_CAST")
fun MapropertiesForegroundColorCount(
    items: LazyPagingItems<*>, navController: NavController, scope: CoroutineScope, viewModel: ProfilesToFollowViewModel,
): (LazyItemScope, Int, Composer, Int) -> Unit {
    val item = ProfileSuggestionItemLambda(items as LazyPagingItems<ProfileToFollowSuggestion>, navController, scope, viewModel)
    return { itemScope, index, composer, _ -> runComposable(composer, 0) { item.invoke(itemScope, index) } }
}
