package app.feed

import cz.ixderen.arthur.data.model.local.Location
import kotlinx.coroutines.delay

suspend fun refreshLocation(
    viewModel: HomeTabViewModel,
    isLoading: E0.Z_2<Boolean>,
    location: E0.Z_2<Location>,
) {
    isLoading.value = true
    val locationRepo = viewModel.repoContainer.locationRepo
    locationRepo.fetchLocation(true)
    // Refetches only with a known location and no fetch already running, so requests are not
    // duplicated.
    if (location.value !is Location.Unknown && !viewModel.isFetching()) {
        viewModel.fetch(null, false)
    }
    // Keeps the loading flag set for at least one second.
    delay(1000L)
    isLoading.value = false
}
