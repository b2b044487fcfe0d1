/*
 * Composable wrapper that stores a modifier, a coordinate pair, a select callback, a selected flag
 * and a radius, and on invoke forwards them unchanged to MapComposables.pointMap.
 */
package app.map

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

class MapComposable(
    private val state: Modifier,
    private val latitude: Double,
    private val longitude: Double,
    private val onSelect: (Any?, Any?, Any?) -> Unit,
    private val selected: Boolean,
    private val radius: Double,
) {

    @Composable
    operator fun invoke() {
        MapComposables.pointMap(
            state,
            latitude,
            longitude,
            onSelect,
            selected,
            radius,
        )
    }
}
