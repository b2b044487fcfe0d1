/*
 * Composable wrapper that holds a modifier, a location, a select callback, a selected flag and a
 * radius, and on invoke passes them unchanged to MapComposables.locationMap.
 */
package app.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cz.ixderen.arthur.data.model.local.Location

class LocationMarkerComposable(
    private val state: Modifier,
    private val location: Location,
    private val onSelect: (Any?, Any?, Any?) -> Unit,
    private val selected: Boolean,
    private val radius: Double,
) {

    @Composable
    operator fun invoke() {
        MapComposables.locationMap(
            state,
            location,
            onSelect,
            selected,
            radius,
        )
    }
}
