package app.place.ui

import android.app.Application
import app.navigation.AppViewModel
import app.cache.RequestContinuation
import app.repo.RepositoryHolder
import app.ui2.CachedViewModel
import cz.ixderen.arthur.data.cache.CacheConfig

class PlaceDetailViewModel(
    context: Application,
    repoContainer: RepositoryHolder
) : CachedViewModel(context, repoContainer, "place") {

    /**
     * Collected by PlaceDetailScreen as the place load state.
     */
    val viewModel =
        emptyDataLiveData()

    /** The events held at the place (a home page of event actions). */
    val actions = emptyDataLiveData()

    /** The place whose events refreshActions reloads; set by setCurrentPlace. */
    var placeId: Int? = null

    /** Loads the place into viewModel; a cached "place_<id>" is shown without a request. */
    fun setCurrentPlace(id: Int) {
        placeId = id
        val repository = repoContainer.coreRepo
        viewModel.bindSource(repository.cachedFlow("place_$id", CacheConfig.Runtime) { repository.coreApi.service.fetchPlace(id) })
    }

    /** Loads the events held at the place into actions, nearest to the user first. */
    fun onPlaceSelected(id: Int) {
        placeId = id
        val repository = repoContainer.coreRepo
        val here = locationDataFlow.value
        actions.bindSource(repository.cachedFlow("place_actions_$id", CacheConfig.NoCache) {
            repository.coreApi.service.getActionsNearby(here.latitude, here.longitude, 1, 20, null, null, null, null, id, null)
        })
    }

    fun refreshActions() {
        placeId?.let { onPlaceSelected(it) }
    }

    /** Whether the user is signed in: the screen asks a visitor to sign in before a visit or a comment. */
    val visitedState get() = sessionFlow

    /** The result of removing the place, which closes the screen once it succeeds. */
    val operationResult = emptyDataLiveData()

    /** Removes the signed-in user's own place [id] (the top bar's delete). */
    fun deletePlace(id: Int) {
        val repository = repoContainer.coreRepo
        operationResult.bindSource(repository.cachedFlow("remove_$id", CacheConfig.NoCache, RequestContinuation(repository, id, null, 8)))
    }
}
