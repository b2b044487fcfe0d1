/*
 * Keeps a Compose state in step with one suggested user's follow status. When invoked, it observes
 * that user through the view model's profile repository and hands each emission to a StateSetter
 * over isFollowed. collect suspends while the flow runs, so the calling scope decides when it
 * stops.
 */
package app.profiles.follow

import androidx.compose.runtime.MutableState
import app.place.ui.StateSetter
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FollowSuggestionCoroutine(
    val viewModel: ProfilesToFollowViewModel,
    val suggestion: ProfileToFollowSuggestion,
    val isFollowed: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    /** The compiled form, which also takes the coroutine's completion; it starts a new one. */
    constructor(viewModel: ProfilesToFollowViewModel, suggestion: ProfileToFollowSuggestion, isFollowed: MutableState<*>, completion: Continuation<*>?) :
        this(viewModel, suggestion, isFollowed)

    override suspend fun invoke(scope: CoroutineScope) {
        val userId = suggestion.userId
        val followFlow = viewModel.repoContainer.profileRepo.observeFollowUser(userId)
        followFlow.collect(StateSetter(isFollowed, 2))
    }
}
