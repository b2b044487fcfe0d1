package app.chart

import android.app.Application
import app.cache.RequestContinuation
import app.repo.RepositoryHolder
import app.navigation.AppViewModel
import app.ui2.CachedViewModel
import cz.ixderen.arthur.data.cache.CacheConfig
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Passes "track" as the key to BaseViewModel2.
 */
class TrackViewModel(application: Application, repoContainer: RepositoryHolder) : 
    CachedViewModel(application, repoContainer, "track") {

    val trackData = emptyDataLiveData()
    /**
     * Separate from trackData, so route loading has its own state.
     */
    val trackRouteData = emptyDataLiveData()

    /** The track that loadData loaded last, whose route loadRoute loads. */
    private var trackId = -1

    /** Loads the track (an object, as the map's track selection does) into trackData. */
    fun loadData(objectId: Int) {
        trackId = objectId
        trackData.bindSource(repoContainer.coreRepo.getObject(objectId))
    }

    /** Loads the route (the track's detail with its GeoJSON) of the loaded track into trackRouteData. */
    fun loadRoute() {
        val repository = repoContainer.coreRepo
        trackRouteData.bindSource(repository.cachedFlow("track_route_$trackId", CacheConfig.Runtime, RequestContinuation(repository, trackId, null, 6)))
    }

    /** The result of removing the track (the top bar's delete). */
    val detail = emptyDataLiveData()

    /** Removes the signed-in user's own track [id]. */
    fun removeObject(id: Int) {
        val repository = repoContainer.coreRepo
        detail.bindSource(repository.cachedFlow("remove_$id", CacheConfig.NoCache, RequestContinuation(repository, id, null, 8)))
    }

    /** Whether the user is signed in: the top bar's menu shows only then. */
    fun headerFlow() = sessionFlow

    /** The index of the track's item that was selected last (IndexedAction), -1 before any. */
    val selectedItem = MutableStateFlow(-1)

    /** The index of the item that the track's list is to scroll to, -1 before any. */
    val scrollTarget = MutableStateFlow(-1)

    /** The index of the item that was opened last, -1 before any. */
    val openedItem = MutableStateFlow(-1)

    fun selectItem(index: Int) {
        selectedItem.value = index
    }

    fun scrollToItem(index: Int) {
        scrollTarget.value = index
    }

    fun openItem(index: Int) {
        openedItem.value = index
    }
}
