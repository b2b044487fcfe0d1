/*
 * Loads one page of a location-dependent home feed for a Paging source. It serves the page from a
 * cache when present, otherwise it calls the page loader with the page number, load size and
 * current location. Successful responses become typed list items, filtered by the allowed content
 * types, and each gets a paging key from a counter that keeps rising across calls on the same
 * instance. From page 3 onward a cached follow-suggestions block may be prepended once per
 * instance. The built page is written back to the cache and registered through addEntry with its
 * neighbouring keys.
 */
package app.feed

import android.content.Context
import androidx.paging.PagingSource
import app.home4.PageLoader
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.cache.CacheRepo
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.local.ListItemMetadata
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.Error4xxApiV2Response
import cz.ixderen.arthur.data.model.response.HomePagingResponse
import cz.ixderen.arthur.data.model.response.ProfilesToFollowResponse
import errors.StringException
import app.location.LocationTracker
import app.cache.ApiRepo
import retrofit2.Response

abstract class HomePagingLoader(private val cacheRepo: CacheRepo, private val locationRepo: LocationTracker, private val keyPrefix: String, private val api: PageLoader, private val context: Context, private val contentTypes: List<String>) : PageCacheBase(cacheRepo) {


  /**
   * Set by the first load of page 3 or later even when no suggestions were cached, so the block is
   * attempted only once per instance.
   */
  private var followSuggestionsShown = false
  /**
   * Shared by every load on this instance and never reset, so counter values stay distinct across
   * pages; a first page of 20 items uses 0 to 19 and the next page starts at 20.
   */
  private var pagingKeyCounter = 0

  override suspend fun load(request: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, ListItemContainer> {
    // A null key means the initial load, which is treated as page 1; the cache key is the prefix
    // followed by the page number.
    val page = request.key ?: 1
    val cacheKey = keyPrefix + page
    val location = locationRepo.listLocation.value

    if (location is Location.Unknown) { //location is necessary for this Page
      return PagingSource.LoadResult.Error(StringException(cacheRepo.context.getString(R.string.error_please_enable_location)))
    }

    // A cached page is returned before any network call, so a stored page is never requested again
    // while it stays in the cache.
    cacheRepo.getData<Any>(cacheKey)?.run {
      if ((value as PagingSource.LoadResult.Page<Int, ListItemContainer>?) != null) {
        return value as PagingSource.LoadResult.Page<Int, ListItemContainer>
      }
    }

    val response = try {
      api(page, request.loadSize, location) as Response<HomePagingResponse>
    } catch (e: Exception) {
      e.printStackTrace()
      return PagingSource.LoadResult.Error(e)
    }

    // The error body is parsed for a message; without one, codes 500 and up get the server message
    // and others the client message, and a parse failure falls back to the exception's message.
    if (!response.raw().isSuccessful) {
      val message = try {
        ApiRepo.gson.fromJson(response.errorBody()?.string() ?: "", Error4xxApiV2Response::class.java)!!.error ?: if (response.raw().code >= 500) context.getString(R.string.error_4xx_unknown_server_error) else context.getString(R.string.error_4xx_unknown_client_error)
      } catch (e: Exception) {
        e.printStackTrace()
        e.message ?: "Unknown error while parsing response"
      }
      return PagingSource.LoadResult.Error(IllegalStateException(message))
    }

    val data: HomePagingResponse? = response.body()

    var list: List<ListItemContainer> = (data?.results ?: emptyList<HomePagingResponse.PagingItem>())
        .mapIndexedNotNull { _, item ->
          val metadata = ListItemMetadata()
          val announcement = item.announcement
          val post = item.post
          val place = item.place
          val action = item.action
          val track = item.track

          // Announcements are kept whatever contentTypes holds, while other kinds need their type
          // string listed; an item carrying several objects yields only the first match in this
          // order, and items matching none are dropped.
          val newItem: ListItemContainer? = if (announcement != null) {
            metadata.objectId = announcement.id
            metadata.pagingKey = ListItemMetadata.PagingKey(pagingKeyCounter++, page, announcement.id)
            ListItemContainer.AnnouncementItem(metadata, announcement)
          } else if (contentTypes.contains("post") && post != null) {
            metadata.objectId = post.id
            metadata.pagingKey = ListItemMetadata.PagingKey(pagingKeyCounter++, page, post.id)
            ListItemContainer.PostItem(metadata, post)
          } else if (contentTypes.contains("place") && place != null) {
            metadata.objectId = place.id
            metadata.pagingKey = ListItemMetadata.PagingKey(pagingKeyCounter++, page, place.id)
            ListItemContainer.PlaceItem(metadata, place)
          } else if (contentTypes.contains("event_action") && action != null) {
            metadata.objectId = action.id
            metadata.pagingKey = ListItemMetadata.PagingKey(pagingKeyCounter++, page, action.id)
            ListItemContainer.ActionItem(metadata, action)
          } else if (contentTypes.contains("track") && track != null) {
            metadata.objectId = track.id
            metadata.pagingKey = ListItemMetadata.PagingKey(pagingKeyCounter++, page, track.id)
            ListItemContainer.TrackItem(metadata, track)
          } else {
            null
          }
          newItem
        }

    // A null key means page 1, so page 1 gets no previous key and every later page loads the one
    // before it.
    val previousPage = if (page <= 1) null else page - 1
    // Counted after filtering, so with loadSize 20 a page left with 12 items gets no next key even
    // if the server sent 20.
    val nextPage = if (list.size < request.loadSize) null else page + 1

    if (!followSuggestionsShown && page >= 3) {
      cacheRepo.getData<Any>("follow_users")?.run {
        if ((value as ProfilesToFollowResponse?)?.results?.isNotEmpty() == true) {
          val suggestions: List<ProfileToFollowSuggestion> = (value as ProfilesToFollowResponse?)?.results
              ?: emptyList()

          val metadata = ListItemMetadata()
          // Integer.MIN_VALUE stands in for an object id, since the suggestions block has none of
          // its own.
          metadata.pagingKey =
              ListItemMetadata.PagingKey(pagingKeyCounter++, page, Integer.MIN_VALUE)

          // Prepended after nextPage was computed, so the extra item does not affect the
          // end-of-list check.
          list = listOf(ListItemContainer.FollowSuggestions(suggestions, metadata)) + list
        }
      }
      followSuggestionsShown = true
    }

    val data1 = PagingSource.LoadResult.Page(
        list,
        previousPage,
        nextPage
    )

    // The stored page includes any suggestions block, so a later cache hit for this page returns
    // it again.
    cacheRepo.putData(Data(data1), cacheKey)

    addEntry(PageCacheKey(previousPage, page, nextPage, cacheKey))

    return data1
  }
}
