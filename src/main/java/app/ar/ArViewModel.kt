package app.ar

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The AR camera view's view model: the places near the user's AR location, as [AugmentedObject]s
 * that the overlay places by bearing. [userLocation] holds the raw answer of the last load,
 * [objectEvents] that of a single object's events.
 */
class ArViewModel(application: Application, repoContainer: RepositoryHolder) : AppViewModel(application, repoContainer) {
    @JvmField
    val places = MutableStateFlow<List<AugmentedObject>>(emptyList())

    @JvmField
    val userLocation = MutableStateFlow<Data<*>>(Data.empty<Any>())

    @JvmField
    val objectEvents = MutableStateFlow<Data<*>>(Data.empty<Any>())

    /** Loads the places around the current AR location into [places]. */
    suspend fun loadPlaces() {
        val location = locationFlow.value
        val repository = repoContainer.coreRepo
        repository.cachedFlow("ar_places_${location.latitude}_${location.longitude}", CacheConfig.Runtime) {
            repository.coreApi.service.fetchArItems(location.latitude, location.longitude)
        }.collect(PlacesResultHandler(this, 1))
    }

    /** Loads the object [objectId] alone into [places], for the AR view of that one object. */
    suspend fun loadObjects(objectId: Int) {
        val repository = repoContainer.coreRepo
        repository.cachedFlow("ar_object_$objectId", CacheConfig.NoCache) {
            repository.coreApi.service.fetchArObject(objectId)
        }.collect(PlacesResultHandler(this, 0))
    }

    /**
     * Forgets the altitude answer that the repository keeps under "altitude" for the process, so
     * the next altitude read of the user's fix asks the server again.
     */
    fun refreshAltitude() = removeCacheEntry("altitude")
}
