// Maps the compiled build's made-up names of package repositories onto the app's repositories.
package repositories

import app.cache.ApiRepo
import cz.ixderen.arthur.data.cache.CacheConfig
import retrofit2.Response

/** A request's flow of results, cached under [key] as [cacheConfig] says. */
fun <T> ApiRepo.request(key: String, cacheConfig: CacheConfig, fetch: suspend () -> Response<T>) = cachedFlow(key, cacheConfig, fetch)
