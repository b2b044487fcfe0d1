/*
 * A suspend function object that, when invoked, runs the search for the query near the location
 * through the repository's core API service and returns the raw Retrofit response.
 */
package app.cache

import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.SearchResponse
import kotlin.coroutines.Continuation
import retrofit2.Response

/** The search request for [query] around [location], for [DataRepository.cachedFlow]. */
class SearchResultsLoader(
    val repository: DataRepository,
    val location: Location,
    val query: String,
    completion: Continuation<*>?,
) : suspend () -> Response<SearchResponse> {
    /**
     * Each invocation sends a new request, passing latitude, then longitude, then the query.
     */
    override suspend fun invoke(): Response<SearchResponse> =
        repository.coreApi.service.search(location.latitude, location.longitude, query)
}
