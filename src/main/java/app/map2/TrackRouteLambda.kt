/*
 * Binds route data into MapViewModel.scope: through selectRoute in mode 0, otherwise from a cached
 * repository flow.
 */
package app.map2

import app.cache.RequestContinuation
import cz.ixderen.arthur.data.cache.CacheConfig
import kotlin.jvm.internal.Lambda

class TrackRouteLambda(val viewModel: MapViewModel, val routeId: Int, val mode: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (this.mode) {
            0 -> {
                this.viewModel.selectRoute(this.routeId)
            }
            else -> {
                val viewModel = this.viewModel
                val repository = viewModel.repoContainer.coreRepo
                val routeId = this.routeId
                // The cache key embeds the route id, so route 12 uses track_route_12 and routes
                // never share an entry.
                val flow = repository.cachedFlow("track_route_$routeId", CacheConfig.Runtime, RequestContinuation(repository, routeId, null, 6))
                with(viewModel) { scope.bindSource(flow) }
            }
        }
    }
}
