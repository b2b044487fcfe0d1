/*
 * Holds everything needed to render the place header for a detail that is known to be present.
 * When invoked, it passes all eleven fields unchanged to PlaceDetailScreens.PlaceHeader, in the
 * same order that DetailScreenScaffoldContent uses. Because the PlaceDetail is non-null, there is
 * no fallback branch and no dialog, and any change to PlaceHeader's parameters must be mirrored
 * here.
 */
package app.place.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.detail.CommentAction
import app.gallery.SdkTypeAccessor
import app.support.DetailScreenScope
import app.ui.compose.ActionLambda
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse

class DetailScreenWrapper(
    private val scope: DetailScreenScope,
    private val detail: PlaceDetailResponse.PlaceDetail,
    private val navigator: NavController,
    private val stateA: SdkTypeAccessor,
    private val category: CategoryData,
    private val dataState: MutableState<Data<*>>,
    private val callbacks: () -> Unit,
    private val canAddPhotos: Boolean,
    private val commentsState: CommentAction,
    private val data: Data<*>,
    private val photoSettings: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        PlaceDetailScreens.PlaceHeader(
            scope,
            detail,
            navigator,
            stateA,
            category,
            dataState,
            callbacks,
            canAddPhotos,
            commentsState,
            data,
            photoSettings,
        )
    }
}
