/*
 * Builds the detail top bar from an explicit title or from the loaded place. It passes height
 * reporting, edit and delete permissions, the place image and a navigation lambda, built from the
 * navigator, the top-bar index and 6, to DetailTopBar.
 */
package app.place.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.support.DetailTopBar
import app.support.NavigateLambda
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse

class TopBarContent(
    private val title: String?,
    private val response: PlaceDetailResponse?,
    private val navigator: NavHostController,
    private val topBarIndex: Int,
    private val barState: () -> Unit,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke(
        topBarHeight: Float,
        onTopBarHeight: (Int) -> Unit,
    ) {
        // The explicit title wins, then the place name, and an empty string is used when both are
        // missing.
        val title = title ?: response?.placeDetail?.name ?: ""
        // A permission counts only when its flag is exactly true, so a null response or a null
        // flag passes false.
        val isOwner = response?.placeDetail?.canEdit == true
        val canDestroy = response?.placeDetail?.canDestroy == true
        val photo = response?.placeDetail?.image
        DetailTopBar(
            title,
            topBarHeight,
            onTopBarHeight,
            navigator,
            true,
            topBarIndex,
            isOwner,
            canDestroy,
            NavigateLambda(navigator, topBarIndex, 6),
            barState,
            enabled,
            photo,
        )
    }
}
