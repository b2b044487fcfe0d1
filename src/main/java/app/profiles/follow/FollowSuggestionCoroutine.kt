package app.profiles.follow

import androidx.compose.runtime.MutableState
import app.place.ui.StateSetter
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import kotlinx.coroutines.CoroutineScope

class FollowSuggestionCoroutine(
    val viewModel: ProfilesToFollowViewModel,
    val suggestion: ProfileToFollowSuggestion,
    val isFollowed: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the flow for this user completes. Each value is passed to a StateCollector
     * that holds isFollowed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val userId = suggestion.userId
        val followFlow = viewModel.repoContainer.profileRepo.observeFollowUser(userId)
        followFlow.collect(StateSetter(isFollowed, 2))
    }
}
