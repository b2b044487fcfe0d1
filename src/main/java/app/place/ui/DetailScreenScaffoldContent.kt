/*
 * Chooses what the place detail scaffold shows. If the response carries a place detail, the full
 * place header is shown; otherwise a generic screen-content fallback is built from the secondary
 * data, an empty-state callback, an optional message and the scaffold padding. Apart from that
 * choice, a reset dialog is drawn on top while the shared boolean state is true, and dismissing
 * the dialog sets that state back to false.
 */
package app.place.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.detail.CommentAction
import app.gallery.SdkTypeAccessor
import app.support.DetailScreenScope
import app.ui.dialog.ResetDialog
import app.support.ScreenContent
import app.ui.compose.ActionLambda
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse

class DetailScreenScaffoldContent(
    private val response: PlaceDetailResponse?,
    private val navigator: NavController,
    private val callbacks: SdkTypeAccessor,
    private val category: CategoryData,
    private val dataState: MutableState<Data<*>>,
    private val listState: () -> Unit,
    private val canAddPhotos: Boolean,
    private val commentsState: CommentAction,
    private val data: Data<*>,
    private val photoSettings: () -> Unit,
    private val secondaryData: Data<*>,
    private val emptyState: () -> Unit,
    private val message: String?,
    private val visibilityState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: DetailScreenScope,
        paddingValues: PaddingValues,
    ) {
        val detailResponse = response?.placeDetail
        // A null response and a response whose placeDetail is null both take the fallback branch.
        if (detailResponse != null) {
            PlaceDetailScreens.PlaceHeader(
                scope,
                detailResponse,
                navigator,
                callbacks,
                category,
                dataState,
                listState,
                canAddPhotos,
                commentsState,
                data,
                photoSettings,
            )
        } else {
            ScreenContent(secondaryData, emptyState, message, paddingValues)
        }
        val isFollowing = visibilityState.value
        if (isFollowing) {
            // The dismiss lambda is remembered per state holder, so recompositions reuse the same
            // instance. Setting the value to false removes the dialog on the next recomposition.
            val onDismiss = remember(visibilityState) { { visibilityState.value = false } }
            ResetDialog(onDismiss, navigator)
        }
    }
}
