package app.cache

import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.LoadingState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * A common and flexible fetch-with-cache flow helper
 * @param key The key, which is used to cache and retrieve data from the [CacheRepo].
 * @param fetch A function which shall actually fetch the response over the network.
 * @param cacheConfig The @see [CacheConfig] object for caching the response
 */
class CachedFetch<T>(
    private val repo: ApiRepo,
    private val key: String,
    private val fetch: suspend () -> Response<T>,
    private val cacheConfig: CacheConfig
) {
    suspend operator fun invoke(collector: FlowCollector<Data<T?>>) {
        // A cached hit is emitted alone and ends the flow; no Loading state or network call
        // follows.
        val cached = repo.cacheRepo.getData<T?>(key)
        if(cached != null) {
            collector.emit(cached)
            return
        }

        // Fetch the data if there's no cached data
        collector.emit(Data(null, null, LoadingState.Loading(null)))
        // The network call runs on the repo's IO context.
        val res = withContext(repo.coroutineContext) { NetworkCall(fetch, repo)() }

        // Results are stored only when caching is enabled and isSuccess holds; others are emitted
        // uncached.
        if(cacheConfig.enabled && res.isSuccess()) {
            repo.cacheRepo.putData(data = res, key = key)
        }
        collector.emit(res)
    }
}
