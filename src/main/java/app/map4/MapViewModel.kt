/*
 * Holds the map screen's data: the cluster results, the cached category list and the picked
 * locations. loadClusters builds a runtime-cached flow for each request and pipes it into
 * clusters, ending the previous collector first. Locations are stored both as one current value
 * and per named field.
 */
package app.map4

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope

import app.navigation.AppViewModel
import app.repo.RepositoryHolder

import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.request.MapClustersRequest
import cz.ixderen.arthur.data.model.local.Location
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

class MapViewModel(application: Application, repoContainer: RepositoryHolder) : AppViewModel(application, repoContainer) {

    val clusters = emptyDataLiveData()

    val allCategories = cachedFlow(
        key = "all_categories",
        generator = repoContainer.coreRepo::getAllCategories,
        false
    )
    


    /** The collector of the newest request's clusters: the next request ends it, so no older answer lands after a newer one. */
    private var clustersLoad: Job? = null

    fun loadClusters(request: MapClustersRequest) {
        Log.d("devlog", "loading clusters: $request")
        repoContainer.coreRepo.let {
            // The cache key joins zoom, bounding box and category id, giving for example
            // map_clusters_12_<box>_3; the API call is wrapped by this cached flow.
            val source = it.cachedFlow(
                "map_clusters_${request.zoom}_${request.boundingBox}_${request.categoryId}",
                CacheConfig.Runtime,
            ) {
                it.coreApi.getService().getMapClusters(request)
            }
            clustersLoad?.cancel(); clustersLoad = viewModelScope.launch { clusters.emitAll(source) }
        }
    }

    /** The location picked on the map, and those picked for a named field. */
    val location = MutableStateFlow<Location?>(null)
    val locations = mutableMapOf<String, Location>()

    fun setLocationFor(key: String, location: Location) {
        locations[key] = location
    }

    fun setLocation(location: Location, key: String?, moveCamera: Boolean) {
        this.location.value = location
        // A key also records the location under that name, overwriting any earlier location for
        // the same key.
        if (key != null) locations[key] = location
    }
}
