package D6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.detail.CommentAction
import app.detail.StateToggleAction
import app.support.DetailScreenScope
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2

/**
 * The event's detail body (the compiled build's D6.AppUtils.EventListItem): its header photo (which opens the gallery) above its sections
 * (DetailContent). [isEditing] lets the user add photos; [postSubmitCoroutine] is the user's
 * location, which the directions to the event start from.
 */
@Composable
fun EventGalleryItem(
    scaffoldScope: DetailScreenScope,
    navController: NavHostController,
    event: ObjectEventV2,
    category: CategoryData,
    onCommentClick: CommentAction,
    onFavoriteClick: StateToggleAction,
    isEditing: Boolean,
    postSubmitCoroutine: Location?,
) {
    AppUtils.EventListItem(scaffoldScope, navController, event, category, onCommentClick, onFavoriteClick, isEditing, postSubmitCoroutine, currentComposer, 0)
}
