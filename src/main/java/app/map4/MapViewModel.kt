package app.map4

import android.app.Application
import android.util.Log

import app.navigation.AppViewModel
import app.repo.RepositoryHolder

import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.request.MapClustersRequest

class MapViewModel(application: Application, repoContainer: RepositoryHolder) : AppViewModel(application, repoContainer) {

    val clusters = emptyDataLiveData()

    val allCategories = cachedFlow(
        key = "all_categories",
        generator = repoContainer.coreRepo::getAllCategories,
        false
    )
    


    fun loadClusters(request: MapClustersRequest) {
        Log.d("devlog", "loading clusters: $request")
        repoContainer.coreRepo.let {
            // The key holds zoom, bounding box and category, so each view and filter is cached
            // separately.
            val source = it.cachedFlow(
                "map_clusters_${request.zoom}_${request.boundingBox}_${request.categoryId}",
                CacheConfig.Runtime,
            ) {
                it.coreApi.getService().getMapClusters(request)
            }
            // Rebinds clusters to the newest source for every request.
            clusters.bindSource(source)
        }
    }

}
