/*
 * Renders one suggested profile per lazy list slot. ProfileSuggestionItemLambda looks the
 * suggestion up in the paging items and passes it to ProfileSuggestionCard. The card keeps a data
 * holder that starts empty and a saveable follow flag, runs a DataEffect over the data, and gives
 * both to ProfileSuggestionItem along with a SuggestionAction.
 */
package app.profiles.follow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import app.actions.SuggestionAction
import app.effects.DataEffect
import app.profiles.ui.ProfileSuggestionItem
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.CoroutineScope

class ProfileSuggestionItemLambda(
    val pagingItems: LazyPagingItems<ProfileToFollowSuggestion>,
    val navController: NavController,
    val scope: CoroutineScope,
    val viewModel: ProfilesToFollowViewModel
) {
    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        // Indexing lets the paging library load around this position. A slot whose item isn't
        // loaded yet is null and renders nothing.
        val suggestion = pagingItems[index]
        if (suggestion != null) {
            ProfileSuggestionCard(suggestion, navController, scope, viewModel)
        }
    }
}

/** One suggested profile's card, whose button follows the profile through [viewModel]. */
@Composable
fun ProfileSuggestionCard(
    suggestion: ProfileToFollowSuggestion,
    navController: NavController,
    scope: CoroutineScope,
    viewModel: ProfilesToFollowViewModel
) {
    val data = remember { mutableStateOf(Data.empty<Any>()) }
    // rememberSaveable runs the initializer only when no value is remembered or restored, so the
    // suggestion's flag is just the starting value.
    val isFollowed = rememberSaveable(init = IsFollowedStateLambda(suggestion, 0))
    DataEffect(data.value, SuggestionDataCoroutine(suggestion, isFollowed))
    val followed = isFollowed.value
    val currentData = data.value
    val action = SuggestionAction(scope, viewModel, suggestion, data, 6)
    ProfileSuggestionItem(suggestion, navController, action, followed, currentData)
}
