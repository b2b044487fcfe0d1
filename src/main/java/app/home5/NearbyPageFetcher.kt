/*
 * Serves as the page-fetch function a paging loader calls with page, page size and location. Which
 * constructor builds it decides which endpoint each call hits.
 */
package app.home5

import cz.ixderen.arthur.data.model.local.HomeFilters
import cz.ixderen.arthur.data.model.local.Location
import network.CoreApi
import network.PostApi
import cz.ixderen.arthur.data.model.response.HomePagingResponse
import retrofit2.Response

/**
 * Loads one page of items around a location.
 * Variant 0 loads actions using [HomeFilters]; variant 1 serves the tracks source.
 */
class NearbyPageFetcher : suspend (Int, Int, Location) -> Response<HomePagingResponse> {

    /**
     * Set only by the constructors: 0 means actions, 1 means the other source. It is fixed for the
     * life of the object.
     */
    private val variant: Int

    constructor(
        coreApi: CoreApi,
        filters: HomeFilters,
        keyword: String?,
        categoryId: Int?
    ) {
        variant = 0
        this.coreApi = coreApi
        this.filterValue = filters
        this.keyword = keyword
        this.categoryId = categoryId
    }

    constructor(
        coreApi: CoreApi,
        keyword: String?,
        categoryId: Int?,
        filterValue: Int?
    ) {
        variant = 1
        this.coreApi = coreApi
        this.keyword = keyword
        this.categoryId = categoryId
        this.filterValue = filterValue
    }

    /**
     * The fields are declared after the constructors but are still assigned by both of them. In
     * the first constructor filterValue holds a HomeFilters; in the second it holds an Int?.
     */
    val coreApi: CoreApi
    val keyword: String?
    val categoryId: Int?
    val filterValue: Any?

    override suspend fun invoke(page: Int, pageSize: Int, location: Location): Response<HomePagingResponse> {
        // Any variant other than 0 falls to the places-nearby call.
        return when (variant) {
            0 -> {
                val api = this.coreApi.service as PostApi
                // This cast holds only because variant 0 is set by the constructor that stores a
                // HomeFilters. The filters supply the actions category id and the radius.
                val filters = this.filterValue as HomeFilters
                api.getActionsNearby(
                    location.latitude, location.longitude, page, pageSize,
                    filters.actionsCategoryId, filters.placeRadius,
                    this.keyword, null,
                    this.categoryId,
                    null
                )
            }
            else -> {
                val api = this.coreApi.service as PostApi
                // The stored Int? goes in as the last argument; both geo coordinates come from the
                // location passed on each call.
                api.getPlacesNearby(
                    location.latitude, location.longitude, page, pageSize,
                    this.keyword, null, null,
                    this.categoryId,
                    this.filterValue as Int?
                )
            }
        }
    }
}
