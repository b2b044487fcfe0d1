/*
 * Chooses what AR content to load from two Compose states and launches the load in the view
 * model's scope, so update returns before loading finishes.
 */
package app.ar

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import cz.ixderen.arthur.data.model.local.Location
import kotlinx.coroutines.launch

class ArLocationUpdater(
    private val viewModel: ArViewModel,
    private val selectedPlaceId: MutableState<Int?>,
    private val currentLocation: MutableState<Location>,
) {
    fun update() {
        when (selectedPlaceId.value) {
            null ->
                if (currentLocation.value.isValidForAr()) {
                    viewModel.viewModelScope.launch { viewModel.loadPlaces() }
                }
            else -> {
                val placeId = selectedPlaceId.value ?: -1
                viewModel.viewModelScope.launch { viewModel.loadObjects(placeId) }
            }
        }
    }
}
