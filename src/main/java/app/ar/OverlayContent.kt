package app.ar

import V3.B_2
import androidx.compose.runtime.Composable
import app.map.helpers.UiUtils
import app.state.SystemBarsController

class OverlayContent(
    private val navController: B_2,
    private val systemBarController: SystemBarsController,
    private val viewModel: ArViewModel,
    private val selectedPlaceId: Int?,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Renders the map screen for the given place. A null id is passed through unchanged.
        UiUtils.MapScreen(
            navController,
            systemBarController,
            viewModel,
            selectedPlaceId,
        )
    }
}
