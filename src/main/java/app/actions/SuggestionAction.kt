package app.actions

import androidx.compose.runtime.MutableState
import app.profiles.follow.FollowSuggestionCoroutine
import app.profiles.follow.ProfilesToFollowViewModel
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Follows a suggested profile (a follow button of the follow suggestions): in [first], the screen's
 * scope, it sends the follow of [third] through [second] and keeps the request's state in
 * [captured]. Moved out of app.ui.compose.MultiActionLambda2's kind 6, which calls it.
 */
class SuggestionAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val captured: Any?,
    val branch: Int,
) : () -> Unit {
    override fun invoke() {
        when (branch) {
            else -> {
                val viewModel = second as ProfilesToFollowViewModel
                val suggestion = third as ProfileToFollowSuggestion
                val state = captured as MutableState<*>
                val job = FollowSuggestionCoroutine(viewModel, suggestion, state, null)
                (first as CoroutineScope).launch(block = job)
            }
        }
    }
}
