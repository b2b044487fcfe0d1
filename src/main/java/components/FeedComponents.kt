package components

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.profile.ui.ProfileUiHelpers
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import cz.ixderen.arthur.data.model.local.Data

/* The compiled build's made-up names of the home feed's composables (components.FeedComponents). */
object FeedComponents {
    /** A suggested profile's card (ProfileUiHelpers.renderFollowSuggestion) in the compiled call's form. */
    fun suggestionCard(suggestion: ProfileToFollowSuggestion, navController: NavHostController, onFollowClick: () -> Any?, isFollowed: Boolean, data: Data<*>, composer: Composer, changed: Int) =
        runComposable(composer, changed) { ProfileUiHelpers.renderFollowSuggestion(suggestion, navController, { onFollowClick() }, isFollowed, data) }
}
