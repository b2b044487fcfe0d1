/*
 * Returns a fetch function that holds the API, filters and search query; each call requests one
 * page of places around the given location.
 */
package app.home2

import cz.ixderen.arthur.data.model.local.HomeFilters
import cz.ixderen.arthur.data.model.local.Location
import network.CoreApi
import network.PostApi
import cz.ixderen.arthur.data.model.response.HomePagingResponse
import retrofit2.Response

fun placesFetch(
    api: CoreApi,
    filters: HomeFilters,
    query: String?
): suspend (Int, Int, Location) -> Response<HomePagingResponse> = { offset, limit, location ->
    val service = api.service as PostApi
    val latitude = location.latitude
    val longitude = location.longitude
    val radius = filters.placeRadius?.let { it * 1000 }
    service.getPlaces(
        latitude,
        longitude,
        offset,
        limit,
        filters.placesCategoryId,
        radius,
        query,
        null,
        true
    )
}
