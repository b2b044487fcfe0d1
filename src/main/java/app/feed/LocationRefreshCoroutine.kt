/*
 * Refreshes the location while isLoading is true, and refetches the feed when a known location
 * exists and no fetch is running.
 */
package app.feed

import androidx.compose.runtime.MutableState
import cz.ixderen.arthur.data.model.local.Location
import kotlinx.coroutines.delay

suspend fun refreshLocation(
    viewModel: HomeTabViewModel,
    isLoading: MutableState<Boolean>,
    location: MutableState<Location>,
) {
    isLoading.value = true
    val locationRepo = viewModel.repoContainer.locationRepo
    locationRepo.fetchLocation(true)
    if (location.value !is Location.Unknown && !viewModel.isFetching()) {
        viewModel.fetch(null, false)
    }
    // Holds the loading flag up for one more second after the work finishes.
    delay(1000L)
    isLoading.value = false
}
