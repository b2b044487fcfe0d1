package app.profiles.follow

import androidx.compose.runtime.MutableState
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion

/** Once the follow of [suggestion] has succeeded, shows it followed, and keeps that on the suggestion. */
class SuggestionDataCoroutine(private val suggestion: ProfileToFollowSuggestion, private val isFollowed: MutableState<Boolean>) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        suggestion.isFollowed = true
        isFollowed.value = true
    }
}
