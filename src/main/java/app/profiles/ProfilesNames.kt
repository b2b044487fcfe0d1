// Maps the compiled build's made-up names of package app.profiles onto the tree's own: a suggested
// profile's card (app.profiles.follow's ProfileSuggestionItemLambda), as a lazy list's item content,
// and the list of the profiles to follow (ProfilesToFollowScreens).
package app.profiles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.pin.MapConfig
import app.util2.AppHelpers
import app.util2.profilesToFollowContent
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

/** The made-up holder of the profiles to follow's list. */
object ProfilesToFollowScreens {
    /** AppHelpers.profilesToFollowContent (the same arguments), as its restart lambda (app.search.ComposeActionLambda case 14) calls it. */
    fun drawProfilesToFollow(items: MapConfig, navController: NavHostController, padding: PaddingValues, viewModel: ProfilesToFollowViewModel, composer: Composer, changed: Int) =
        AppHelpers.profilesToFollowContent(items, navController, padding, viewModel, composer, changed)
}
