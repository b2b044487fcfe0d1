/*
 * Composable top bar showing the place name, or a loading string while no detail exists, with a
 * back action that pops the navigation stack.
 */
package app.place

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.navigation.popBackStackSafely
import app.toolbar.TopBarTitle
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse

class PlaceDetailScreen(
    private val navigator: NavHostController,
    private val placeDetail: PlaceDetailResponse.PlaceDetail?
) {
    @Composable
    operator fun invoke() {
        // A loaded detail whose name is null yields null here, which the fallback below turns into
        // an empty title.
        val title = if (placeDetail != null) placeDetail.name else stringResource(R.string.loading_body)
        TopBarTitle(
            Modifier.statusBarsPadding(),
            navigator::popBackStackSafely,
            title ?: ""
        )
    }
}
