/*
 * Loads one page of a location-based feed for Android Paging. It first needs a usable location
 * from the LocationTracker, then returns the page from CacheRepo if one is stored, and otherwise
 * calls the supplied fetcher. Response results become ListItemContainer entries whose kind is
 * chosen by itemType, and each gets a PagingKey from a counter shared by every page this instance
 * loads. A follow-suggestions block may be put in front once, on the first loaded page with index
 * 3 or more. Each built page is stored under keyPrefix plus the page index and recorded through
 * addEntry with its neighbouring page numbers.
 */
package app.feed

import androidx.paging.PagingSource
import errors.StringException
import app.cache.ApiRepo
import app.location.LocationTracker
import android.content.Context
import android.location.LocationManager
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.cache.CacheRepo
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.local.ListItemMetadata
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.Error4xxApiV2Response
import cz.ixderen.arthur.data.model.response.HomePagingResponse
import cz.ixderen.arthur.data.model.response.ProfilesToFollowResponse
import retrofit2.Response

abstract class PagingLoader(
    private val cacheRepo: CacheRepo,
    private val locationRepo: LocationTracker,
    private val keyPrefix: String,
    private val fetcher: suspend (Int, Int, Location) -> Response<HomePagingResponse>,
    private val categoryResolver: ((HomePagingResponse.PagingItem) -> Int?)?,
    private val context: Context,
    private val itemType: String
) : PageCacheBase(cacheRepo) {

    /**
     * Set once suggestions have been considered, even when none were cached, so the block is
     * inserted at most once per instance.
     */
    private var hasFollowSuggestions = false

    /**
     * Running position across every item this loader emits, including a suggestions block; it is
     * never reset between pages, so after a first page of 20 items the next item gets 20.
     */
    var pagingCounter: Int = 0

    override suspend fun load(request: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, ListItemContainer> {
        return loadPagingResponse(request)
    }

    private suspend fun loadPagingResponse(request: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, ListItemContainer> {
        // A null key means the initial load, treated as page 1; for example keyPrefix "feed" and
        // page 2 give cache key "feed2".
        val pageIndex = request.key ?: 1
        val cacheKey = keyPrefix + pageIndex
        var currentLocation = locationRepo.listLocation.value
        var isFromUser = (currentLocation as? Location.Success)?.isFromUser == true
        LocationTracker.checkEmulatorProduct()
        val gpsEnabled = locationRepo.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val hasPermission = locationRepo.hasLocationPermission()
        // Without GPS or permission, loading fails here only when GPS is off and the location was
        // not set by the user; otherwise the stored location is kept without any fetch.
        if (!gpsEnabled || !hasPermission) {
            if (!gpsEnabled && !isFromUser) {
                return PagingSource.LoadResult.Error(StringException(cacheRepo.context.getString(R.string.common_location_info_disabled_location)))
            }
        } else {
            // Up to four attempts; only the last one passes true
            val attemptCount = 3
            var attempt = 0
            // Stops as soon as listLocation, re-read after each fetch, is no longer Unknown.
            while (currentLocation is Location.Unknown && attempt <= attemptCount) {
                val scanWifi = attempt == attemptCount
                locationRepo.fetchLocation(scanWifi)
                currentLocation = locationRepo.listLocation.value
                attempt++
            }
        }
        // Reached when the retries did not resolve a location, or when permission is missing and
        // the stored location is still Unknown.
        if (currentLocation is Location.Unknown) {
            return PagingSource.LoadResult.Error(StringException(cacheRepo.context.getString(R.string.common_location_info_unknown_location)))
        }
        // The cache lookup comes after the location checks, so even a stored page is not returned
        // without a known location; a missing entry gives null through the nullable cast.
        var cachedResponse = cacheRepo.getData<Any>(cacheKey)?.value as PagingSource.LoadResult.Page<Int, ListItemContainer>?
        if (cachedResponse != null) return cachedResponse
        // Exceptions thrown by the fetcher become an Error result instead of propagating to the
        // paging library.
        val responseCall = try {
            fetcher(pageIndex, request.loadSize, currentLocation)
        } catch (e: Exception) {
            e.printStackTrace()
            return PagingSource.LoadResult.Error(e)
        }
        if (!responseCall.isSuccessful) {
            val errorBody = responseCall.errorBody()?.string().orEmpty()
            val errorMessage = try {
                val parsed = ApiRepo.gson.fromJson(errorBody, Error4xxApiV2Response::class.java)
                // A body without an error text falls back to a generic title: codes of 500 and
                // above use the server-error string, all others the 4xx string.
                parsed.error ?: context.getString(if (responseCall.code() >= 500) R.string.common_error_500_server_error_title else R.string.common_error_400_4xx_error_title)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message ?: "Unknown error while parsing response"
            }
            return PagingSource.LoadResult.Error(IllegalStateException(errorMessage))
        }
        // Each result becomes at most one item, and results that match no branch are dropped by
        // mapNotNull.
        val items = responseCall.body()?.results.orEmpty().mapNotNull { item ->
            val category = categoryResolver?.let { resolver ->
                val categoryId = resolver(item)
                // An id that matches no CategoryData entry leaves the category null; without a
                // resolver it is null as well.
                CategoryData.entries.find { it.id == categoryId }
            }
            val metadata = ListItemMetadata(category = category)
            when {
                // Announcements are accepted for any itemType and checked first, so a result
                // carrying both an announcement and a matching payload yields the announcement.
                item.announcement != null -> {
                    val announcement = item.announcement!!
                    metadata.objectId = announcement.id
                    // Each emitted item uses up one counter value, so positions stay unique across
                    // pages of this instance.
                    metadata.pagingKey = ListItemMetadata.PagingKey(pagingCounter++, pageIndex, metadata.objectId)
                    ListItemContainer.AnnouncementItem(metadata, announcement)
                }
                itemType == "post" && item.post != null -> {
                    val post = item.post!!
                    metadata.objectId = post.id
                    metadata.pagingKey = ListItemMetadata.PagingKey(pagingCounter++, pageIndex, metadata.objectId)
                    ListItemContainer.PostItem(metadata, post)
                }
                itemType == "place" && item.place != null -> {
                    val place = item.place!!
                    metadata.objectId = place.id
                    metadata.pagingKey = ListItemMetadata.PagingKey(pagingCounter++, pageIndex, metadata.objectId)
                    ListItemContainer.PlaceItem(metadata, place)
                }
                itemType == "event_action" && item.action != null -> {
                    val action = item.action!!
                    metadata.objectId = action.id
                    metadata.pagingKey = ListItemMetadata.PagingKey(pagingCounter++, pageIndex, metadata.objectId)
                    ListItemContainer.ActionItem(metadata, action)
                }
                itemType == "track" && item.track != null -> {
                    val track = item.track!!
                    metadata.objectId = track.id
                    metadata.pagingKey = ListItemMetadata.PagingKey(pagingCounter++, pageIndex, metadata.objectId)
                    ListItemContainer.TrackItem(metadata, track)
                }
                itemType == "game" && item.game != null -> {
                    val game = item.game!!
                    metadata.objectId = game.id
                    metadata.pagingKey = ListItemMetadata.PagingKey(pagingCounter++, pageIndex, metadata.objectId)
                    ListItemContainer.GameItem(metadata, game)
                }
                else -> null
            }
        }
        // Page 1 has no previous key.
        val previousPage = if (pageIndex <= 1) null else pageIndex - 1
        // A short page ends paging, and the count is taken after dropped results are removed; for
        // example loadSize 20 with 15 kept items gives no next page.
        val nextPage = if (items.size < request.loadSize) null else pageIndex + 1
        // Checked only until hasFollowSuggestions is set, so only the first page loaded at index 3
        // or higher can receive the block.
        val combinedItems = if (!hasFollowSuggestions && pageIndex >= 3) {
            val suggestions = (cacheRepo.getData<Any>("follow_users")?.value as ProfilesToFollowResponse?)?.results
            val suggestionItems = if (!suggestions.isNullOrEmpty()) {
                val listItem = ListItemContainer.FollowSuggestions(
                    suggestions,
                    ListItemMetadata().apply {
                        // The block also takes a counter value, so the page's own items start one
                        // position later.
                        pagingKey = ListItemMetadata.PagingKey(pagingCounter++, pageIndex, Int.MIN_VALUE)
                    }
                )
                listOf<ListItemContainer>(listItem)
            } else emptyList()
            hasFollowSuggestions = true
            suggestionItems
        } else emptyList()
        // Suggestions go before the page's own items.
        val finalList = combinedItems + items
        // Int.MIN_VALUE for itemsBefore and itemsAfter is the Paging library's value for an
        // undefined count.
        val resultData = PagingSource.LoadResult.Page(finalList, previousPage, nextPage, Int.MIN_VALUE, Int.MIN_VALUE)
        // The page is cached after the suggestions are merged, so a later cache hit returns the
        // same list including the block.
        cacheRepo.putData(Data(resultData), cacheKey)
        // Records the cache key together with the previous and next page numbers through addEntry.
        addEntry(PageCacheKey(previousPage, pageIndex, nextPage, cacheKey))
        return resultData
    }
}
