/*
 * Composable that shows the events screen for a map position, passing the current composer
 * explicitly.
 */
package app.place

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import helpers.ComposeHelpers

class PlaceMapAction(
    private val navigator: NavHostController,
    private val mapState: PlaceViewModel,
    private val latitude: Double,
    private val longitude: Double
) {
    @Composable
    operator fun invoke() {
        ComposeHelpers.eventsScreen(navigator, mapState, latitude, longitude, currentComposer, 0)
    }
}
