package app.place

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import app.ui2.CachedViewModel

/**
 * The cached state of this view model is kept under the key "place".
 */
class PlaceViewModel2(
    application: Application,
    repoContainer: RepositoryHolder
) : CachedViewModel(application, repoContainer, "place") {

    /**
     * navigateToPlace resets this state, which also clears placeDetailStateAlias.
     */
    val placeDetailState = AppViewModel.loadDefaultData(this)

    // Same flow as placeDetailState, exposed under a second name
    val placeDetailStateAlias = placeDetailState

    val galleryState = AppViewModel.loadDefaultData(this)

    val ratingsState = AppViewModel.loadDefaultData(this)
}
