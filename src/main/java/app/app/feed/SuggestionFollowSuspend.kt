/*
 * Defines a suspend block that mirrors a suggested profile's follow status into followedState. It
 * reads the user id from the suggestion, gets the profile repository's flow for that user, and
 * collects it into a StateSetter.
 */
package app.feed

import androidx.compose.runtime.MutableState
import app.place.ui.StateSetter
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import cz.ixderen.arthur.data.model.local.Data
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SuggestionFollowSuspend(
    val viewModel: HomeTabViewModel,
    val suggestion: ProfileToFollowSuggestion,
    val followedState: MutableState<Data<*>>,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
            val userId = suggestion.userId
            // Mirror the follow status of this profile into the remembered state
            val followStatus = viewModel.repositories.profileRepo.observeFollowUser(userId)
            val collector = StateSetter(followedState, 7)
            // collect suspends until the flow ends or the calling scope is cancelled; the state
            // tracks each emitted value until then.
            followStatus.collect(collector)
    }
}
