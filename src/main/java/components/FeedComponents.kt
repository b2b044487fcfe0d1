package components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.AnimatedRetryButtonContent
import app.feed.ItemContentLambda2
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.profile.ui.ProfileUiHelpers
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import cz.ixderen.arthur.data.model.local.Data

/* The compiled build's made-up names of the home feed's composables (components.FeedComponents). */
object FeedComponents {
    /**
     * A feed item's content on [modifier], in the compiled call's form (app.feed.ItemContentLambda's kind 0).
     * Written from its callers, as the compiled build's body is not in the tree: nothing tells what of
     * [content] it shows, so it takes [modifier]'s room only.
     */
    fun itemContent(modifier: Modifier, content: ya.e_2, composer: Composer, changed: Int) =
        runComposable(composer, changed) { Box(modifier) }

    /** The compact form of [itemContent] (ItemContentLambda's other kind), written the same way. */
    fun itemContentCompact(modifier: Modifier, content: ya.e_2, composer: Composer, changed: Int) =
        runComposable(composer, changed) { Box(modifier) }

    /** A suggested profile's card (ProfileUiHelpers.renderFollowSuggestion) in the compiled call's form. */
    fun suggestionCard(suggestion: ProfileToFollowSuggestion, navController: NavHostController, onFollowClick: () -> Any?, isFollowed: Boolean, data: Data<*>, composer: Composer, changed: Int) =
        runComposable(composer, 0) { ProfileUiHelpers.renderFollowSuggestion(suggestion, navController, { onFollowClick() }, isFollowed, data) }

    /**
     * A feed item's action slot, as AnnouncementItem's header draws it, in the compiled call's form:
     * in a 32 dp box at [alignment], a progress indicator while [data] loads and, when [visible] and
     * the data may offer it (Data.isActionButtonSingleTimeVisible), the retry button on [onClick].
     */
    fun actionButton(data: Data<*>, visible: Boolean, onClick: () -> Any?, alignment: Alignment, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) {
            Box(Modifier.size(32.dp), contentAlignment = alignment) {
                AnimatedVisibility(data.isLoading(), enter = fadeIn() + scaleIn(), exit = fadeOut() + scaleOut(), content = ItemContentLambda2.ANIMATED_CONTENT)
                AnimatedVisibility(visible && data.isActionButtonSingleTimeVisible(), enter = fadeIn() + scaleIn(), exit = fadeOut() + scaleOut()) {
                    AnimatedRetryButtonContent { onClick() }(this, currentComposer, 0)
                }
            }
        }
}
