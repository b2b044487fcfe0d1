package app.map4

import android.app.Application
import android.util.Log

import app.di.AppServices
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import app.ui.compose.ApiRequestCoroutine

import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.request.MapClustersRequest

class MapViewModel(application: Application, repoContainer: RepositoryHolder) : AppViewModel(application, repoContainer) {

    val clusters = loadDefaultData()

    val allCategories = cachedState(
        key = "all_categories",
        dataFlow = AppServices.apiRepo::getAllCategories,
        false
    )
    


    fun loadClusters(request: MapClustersRequest) {
        Log.d("devlog", "loading clusters: $request")
        AppServices.apiRepo.let {
            // The key holds zoom, bounding box and category, so each view and filter is cached
            // separately.
            val source = it.cachedFlow(
                "map_clusters_${request.zoom}_${request.boundingBox}_${request.categoryId}",
                CacheConfig.Runtime,
                ApiRequestCoroutine(it, request)
            )
            // Rebinds clusters to the newest source for every request.
            bindSource(clusters, source)
        }
    }

}
