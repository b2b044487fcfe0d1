package app.place

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.location.DraftData
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import app.ui2.CachedViewModel
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.PlaceDetailUpdateRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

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
    val placeDetailState = emptyDataLiveData()

    // Same flow as placeDetailState, exposed under a second name
    val placeDetailStateAlias = placeDetailState

    val galleryState = emptyDataLiveData()

    val ratingsState = emptyDataLiveData()

    /** The place's draft (location, address, photos), the categories, photo upload and address results. */
    @Suppress("UNCHECKED_CAST")
    val draftState get() = categoryInfo as MutableStateFlow<DraftData>
    val categoriesState get() = categoryFlow
    @Suppress("UNCHECKED_CAST")
    val imagesResult get() = searchResults as MutableStateFlow<Data<*>>
    @Suppress("UNCHECKED_CAST")
    val addressState get() = searchStatus as MutableStateFlow<Data<*>>

    /** Loads the edited place into ratingsState; a new place (null) loads nothing. */
    @Suppress("UNCHECKED_CAST")
    fun setPlaceId(placeId: Int?) {
        viewModelScope.launch(block = FetchPlaceAction(placeId, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Looks up the address of the picked location into addressState. */
    @Suppress("UNCHECKED_CAST")
    fun loadAddress(location: Location?) {
        viewModelScope.launch(block = UpdateLocationAction(location, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Sends the form: a new place (no placeId) into placeDetailState, an edited one into galleryState. */
    fun onLocationSelected(request: PlaceDetailUpdateRequest, placeId: Int? = null) {
        val creationRepo = repoContainer.creationRepo
        if (placeId == null) {
            placeDetailState.bindSource(creationRepo.cachedFlow("create_place", CacheConfig.NoCache) {
                creationRepo.creationApi.getService().updatePlaceDetail(request)
            })
        } else {
            galleryState.bindSource(creationRepo.cachedFlow("update_place_$placeId", CacheConfig.NoCache) {
                creationRepo.creationApi.getService().updatePlaceDetail(placeId, request)
            })
        }
    }
}
