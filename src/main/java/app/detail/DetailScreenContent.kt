/*
 * Chooses one of three bodies for the detail scaffold: a loading or error box with retry, the
 * event gallery once an event exists, or generic screen content. The shared MutableState holders
 * connect the pieces. CommentAction and StateToggleAction set showSheet while confirmState is
 * false, and while showSheet is true a dismissable sheet is drawn next to whichever body is
 * showing.
 */
package app.detail

import D6.EventGalleryItem
import J5.renderDismissableSheet
import app.theme.AppSpacing
import androidx.navigation.NavHostController as B_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.support.DetailScreenScope
import app.support.ScreenContent
import app.ui.compose.DismissLambda as PostFlingContinuation
import ui.photoedit.CameraPermissionState
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import app.components.LoadingIndicator as DataCard
import app.components.ErrorContent as DataCardButton
import app.ui.scaffold.scaffoldState

class DetailScreenContent(
    val event: ObjectEventV2?,
    val navController: B_2,
    val category: CategoryData,
    val controller: CameraPermissionState,
    val objectId: String,
    val isLoading: MutableState<Boolean>,
    val viewModel: DetailViewModel,
    val flags: Int,
    val loadedData: MutableState<Data<*>?>,
    val confirmState: MutableState<Boolean>,
    val showSheet: MutableState<Boolean>,
    val location: MutableState<Location?>,
    val eventData: MutableState<Data<*>>
) {
    @Composable
    operator fun invoke(scaffoldScope: DetailScreenScope, paddingValues: PaddingValues) {
        // Order matters: isLoading wins even when event is already set, and the last branch runs
        // only when not loading and event is null.
        when {
            isLoading.value -> {
                Box(modifier = Modifier.fillMaxSize().padding(top = AppSpacing.topBarOffset)) {
                    DataCard(data = loadedData.value)
                    val data = loadedData.value
                    // Remembered per viewModel and flags; caseIndex 1 makes retry call
                    // reloadObject instead of select then load.
                    val onReload = remember(viewModel, flags) { ItemAction(viewModel, flags, 1) }
                    DataCardButton(data = data, onRetry = onReload)
                }
            }
            event != null -> {
                // Both callbacks use caseIndex 0, so CommentAction writes showSheet directly;
                // flags becomes the comment route's objectId.
                EventGalleryItem(
                    scaffoldScope = scaffoldScope,
                    navController = navController,
                    event = event,
                    category = category,
                    onCommentClick = CommentAction(navController, flags, confirmState, showSheet, 0),
                    onFavoriteClick = StateToggleAction(controller, confirmState, showSheet, 0),
                    isEditing = controller.isSheetVisible(),
                    postSubmitCoroutine = location.value
                )
            }
            else -> {
                ScreenContent(eventData.value, scaffoldScope.scaffoldState, objectId, paddingValues)
            }
        }

        // Checked apart from the branch above, so the sheet can appear with any of the three
        // bodies.
        if (showSheet.value) {
            // No remember keys, so the dismiss lambda built on first show is reused while this
            // call stays composed.
            val onDismiss = remember { PostFlingContinuation(showSheet, 21) }
            renderDismissableSheet(
                onDismiss = onDismiss,
                navController = navController,
                paddingValues = paddingValues
            )
        }
    }
}
