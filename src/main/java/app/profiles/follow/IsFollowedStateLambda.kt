/*
 * Builds the starting follow state: a new Boolean state holding the suggestion's own isFollowed
 * flag, the same for every variant.
 */
package app.profiles.follow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import kotlin.jvm.internal.Lambda

class IsFollowedStateLambda(
    val suggestion: ProfileToFollowSuggestion,
    val variant: Int
) : Lambda<MutableState<Boolean>>(0), () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return when (variant) {
            0 -> mutableStateOf(suggestion.isFollowed)
            else -> mutableStateOf(suggestion.isFollowed)
        }
    }
}
