package app.place.ui

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import app.support.BaseViewModel2

class PlaceDetailViewModel(
    context: Application,
    repoContainer: RepositoryHolder
) : BaseViewModel2(context, repoContainer, placeRepository = "place") {

    /**
     * Collected by PlaceDetailScreen as the place load state.
     */
    val viewModel =
        AppViewModel.cachedFlow(this)
}
