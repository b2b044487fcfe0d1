package app.feed

import android.Manifest
import android.location.LocationManager
import android.os.Looper
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult
import app.cache.AppData
import app.location.LocationTracker
import app.location.RefreshRequests
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.local.ListItemMetadata
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.PostCreationRequest
import cz.ixderen.arthur.data.model.response.HomePagingResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import android.location.Location as AndroidLocation

/** The feed's pages (the posts page of the home pager) loaded through PagingLoader from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedPagingTest {

    /**
     * Builds a tracker with fine location granted, the GPS provider on or off, and a last known
     * GPS fix stamped with the current time; a null fix leaves no last known location.
     */
    private fun tracker(app: AppData, fix: Pair<Double, Double>? = 50.0 to 14.0, gps: Boolean = true) =
        LocationTracker(app.context, RefreshRequests().apply { otherRefresh = MutableStateFlow(false) }).also {
            shadowOf(app.context as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            shadowOf(it.locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
            shadowOf(it.locationManager).setLastKnownLocation(
                LocationManager.GPS_PROVIDER,
                fix?.let { (lat, lng) -> AndroidLocation("gps").apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() } },
            )
        }

    /** The posts loader as a posts source builds it: key prefix, the home/posts call, item type "post". */
    private fun postsLoader(app: AppData, tracker: LocationTracker, fetcher: (suspend (Int, Int, Location) -> Response<HomePagingResponse>)? = null) =
        object : PagingLoader(app.cacheRepo, tracker, "posts_", fetcher ?: { page, per, at ->
            app.coreApi.getService().fetchItemsWithToken(at.latitude, at.longitude, page, per, null, null, null, null)
        }, null, app.context, "post") {
            // This name keys the entry in cacheRepo.cacheConfigs that lists the loader's
            // PageCacheKeys.
            override fun cacheKey() = "PostsPagingSource"
        }

    /** Loads on the main looper's turns, where the location client's task answers. */
    private fun PagingLoader.page(key: Int?, size: Int): LoadResult<Int, ListItemContainer> {
        // The load runs on Dispatchers.Unconfined, so it starts on this thread. The loop then
        // idles the main looper, where the location client's answers are posted, until the job
        // completes or 20 seconds pass; after a timeout result!! throws.
        var result: LoadResult<Int, ListItemContainer>? = null
        val job = CoroutineScope(Dispatchers.Unconfined).launch { result = load(PagingSource.LoadParams.Refresh(key, size, false)) }
        val deadline = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result!!
    }

    /**
     * Creates a post at 50, 14, the same point as the default tracker fix, and returns its new id;
     * the !! operators throw if creation fails.
     */
    private suspend fun post(app: AppData, text: String) = app.creationApi.getService()
        .createPost(PostCreationRequest(PostCreationRequest.CreationData(emptyList(), misto = "Prague", obsah = text, privacy = 0, lat = 50.0, lng = 14.0)))
        .body()!!.post.id

    /**
     * The cast throws when the load returned an Error instead of a Page.
     */
    private val LoadResult<Int, ListItemContainer>.items get() = (this as LoadResult.Page).data

    @Test
    fun feedPagesListPostsAsItemsAndAreKeptInTheCache() = runBlocking {
        AppData().use { app ->
            app.signUp("ann@example.org")
            // Three posts are created in order; the feed lists the newest first, so a page of two
            // holds ids[2] then ids[1].
            val ids = listOf("One", "Two", "Three").map { post(app, it) }
            val tracker = tracker(app)
            val loader = postsLoader(app, tracker)

            // The location comes first: the tracker falls back to the last GPS fix.
            val first = loader.page(null, 2) as LoadResult.Page
            // The fix comes from the last known GPS location, with source "gps" and the last flag
            // false; a place chosen on the map carries true there, as later tests set.
            assertEquals(Location.Success(50.0, 14.0, 0.0, "gps", false), tracker.listLocation.value)
            assertEquals(listOf(ids[2], ids[1]), first.data.map { (it as ListItemContainer.PostItem).data.id })
            assertEquals(listOf(ids[2], ids[1]), first.data.map { it.metadata.objectId })
            // PagingKeyExtractor gives each item its running index, starting at 0.
            assertEquals(listOf(0, 1), first.data.map { PagingKeyExtractor(it).index })
            // A null key loads as page 1, with no previous key and 2 as the next.
            assertEquals(null to 2, first.prevKey to first.nextKey)

            // A short page ends the list; the key counter runs on across pages.
            val second = loader.page(2, 2) as LoadResult.Page
            // Only one of the three posts is left, so this page is short.
            assertEquals(listOf(ids[0]), second.data.map { (it as ListItemContainer.PostItem).data.id })
            // The key counter runs on: the third item overall gets 2, although it is the first
            // item on its page.
            assertEquals(ListItemMetadata.PagingKey(2, 2, ids[0]), second.data.single().metadata.pagingKey)
            // A page that holds fewer items than asked for ends the list, so nextKey is null.
            assertNull(second.nextKey)

            // A page already loaded comes from the cache, even when the backend changed since.
            post(app, "Four")
            // The exact Page object from the null-key load comes back for key 1, so the fourth
            // post is not fetched; the cached list pairs each page key with its neighbours,
            // matching the first page's null prevKey and nextKey 2.
            assertSame(first, loader.page(1, 2))
            assertEquals(
                listOf(PageCacheKey(null, 1, 2, "posts_1"), PageCacheKey(1, 2, null, "posts_2")),
                app.cacheRepo.cacheConfigs["PostsPagingSource"],
            )
        }
    }

    @Test
    fun followSuggestionsComeOnceAheadOfTheFirstPageFromThree() = runBlocking {
        AppData().use { app ->
            val bob = app.signUp("bob@example.org", "Bob")
            val carl = app.signUp("carl@example.org", "Carl")
            app.signUp("ann@example.org")
            repeat(5) { post(app, "Post $it") }
            // The suggestions are kept under "follow_users", as the follow-suggestions view model keeps them.
            app.photoRepo.cachedFlow("follow_users", CacheConfig.Runtime) { app.profileApi.getService().getProfilesToFollow(1, 20) }.last()
            val loader = postsLoader(app, tracker(app))

            // A page size of 1 makes each page one post; pages 1 and 2 carry no suggestions.
            assertTrue(loader.page(1, 1).items.none { it is ListItemContainer.FollowSuggestions })
            assertTrue(loader.page(2, 1).items.none { it is ListItemContainer.FollowSuggestions })
            val third = loader.page(3, 1).items
            // On page 3 the suggestions come first, ahead of that page's post.
            val suggestions = third.first() as ListItemContainer.FollowSuggestions
            // Both other users are suggested to the viewer.
            assertEquals(setOf(bob.id, carl.id), suggestions.profiles.map { it.userId }.toSet())
            // The suggestions item is keyed on page 3, index 3, with Int.MIN_VALUE in place of an
            // object id.
            assertEquals(ListItemMetadata.PagingKey(3, 3, Int.MIN_VALUE), suggestions.metadata.pagingKey)
            assertTrue(third[1] is ListItemContainer.PostItem)
            // Once per loader: later pages have none.
            assertEquals(1, loader.page(4, 1).items.size)
        }
    }

    @Test
    fun pagesNeedALocationAndCarryTheServersError() = runBlocking {
        AppData().use { app ->
            var calls = 0
            // Wraps the real backend call so that the number of requests can be counted.
            val counting: suspend (Int, Int, Location) -> Response<HomePagingResponse> = { page, per, at ->
                calls++
                app.coreApi.getService().fetchItemsWithToken(at.latitude, at.longitude, page, per, null, null, null, null)
            }
            // GPS off and no place chosen on the map: nothing is asked of the backend.
            val off = postsLoader(app, tracker(app, gps = false), counting).page(1, 20) as LoadResult.Error
            assertEquals("Location is turned off. Turn it on, or choose a place on the map.", off.throwable.message)
            // GPS on, but no fix to be had after the tries.
            val unknown = postsLoader(app, tracker(app, fix = null), counting).page(1, 20) as LoadResult.Error
            assertEquals("Your location is not known yet.", unknown.throwable.message)
            // Neither location failure reached the fetcher, so the backend is asked only once a
            // location is known.
            assertEquals(0, calls)
            // A place chosen on the map is used with GPS off.
            val chosen = tracker(app, fix = null, gps = false).apply { listLocation.value = Location.Success(50.0, 14.0, 0.0, "", true) }
            // With a session the backend no longer knows, it refuses and its error text is shown.
            app.prefs.saveSession(1, "expired")
            app.apis.refreshAll()
            val refused = postsLoader(app, chosen, counting).page(1, 20) as LoadResult.Error
            assertEquals("Sign in first", refused.throwable.message)
            // Only the refused request reached the backend.
            assertEquals(1, calls)

            // Without an error text, the title follows the status code.
            fun failing(code: Int) = postsLoader(app, chosen) { _, _, _ -> Response.error(code, "{}".toResponseBody()) }
            // The error body "{}" has no text, so the title follows the code: 503 gives "Server
            // error" here and 404 gives "The request failed".
            assertEquals("Server error", (failing(503).page(1, 20) as LoadResult.Error).throwable.message)
            assertEquals("The request failed", (failing(404).page(1, 20) as LoadResult.Error).throwable.message)
            // A call that throws gives its exception.
            val offline = java.io.IOException("offline")
            // The thrown exception is handed back as the same instance, not wrapped.
            assertSame(offline, (postsLoader(app, chosen) { _, _, _ -> throw offline }.page(1, 20) as LoadResult.Error).throwable)
        }
    }

    @Test
    fun itemsAreMappedByTheLoadersTypeAndAnnouncementsAlwaysKept() = runBlocking {
        AppData().use { app ->
            app.signUp("ann@example.org")
            val postId = post(app, "Hello")
            // The post as the backend serializes it, reused in every item of the mixed response.
            val post = app.coreApi.getService().fetchItemsWithToken(50.0, 14.0, 1, 20, null, null, null, null).body()!!.results!!.single().post
            val announcement = com.google.gson.Gson().fromJson(
                """{"id": 7, "nazev": "News", "typ_zaz": "6", "like_count": 0, "comments_count": 0, "obsah": "Hi"}""",
                cz.ixderen.arthur.data.model.Announcement::class.java,
            )
            // Three raw items: an announcement together with a post, a post alone, and an empty
            // item.
            val mixed = HomePagingResponse(listOf(
                HomePagingResponse.PagingItem(announcement, post, null, null, null, null),
                HomePagingResponse.PagingItem(null, post, null, null, null, null),
                HomePagingResponse.PagingItem(null, null, null, null, null, null),
            ))
            val chosen = tracker(app, fix = null, gps = false).apply { listLocation.value = Location.Success(50.0, 14.0, 0.0, "", true) }
            // For "post" the first raw item becomes an AnnouncementItem with id 7, so its
            // announcement is taken over its post; the second becomes the post and the empty one
            // is dropped.
            val asPosts = postsLoader(app, chosen) { _, _, _ -> Response.success(mixed) }.page(1, 20).items
            assertEquals(listOf(7, postId), asPosts.map { it.metadata.objectId })
            assertTrue(asPosts[0] is ListItemContainer.AnnouncementItem)
            // A places loader keeps the announcement and drops the post.
            val places = object : PagingLoader(app.cacheRepo, chosen, "places_", { _, _, _ -> Response.success(mixed) }, null, app.context, "place") {
                override fun cacheKey() = "PlacesPagingSource"
            }
            // For "place" only the announcement survives, and both posts are dropped.
            assertEquals(listOf(7), places.page(1, 20).items.map { it.metadata.objectId })

            // An item without a paging key can't be keyed in the list.
            val unkeyed = ListItemContainer.PostItem(ListItemMetadata().apply { objectId = 5 }, post!!)
            // The metadata has an objectId but no pagingKey, so the extractor throws, and its
            // message names id 5.
            val error = runCatching { PagingKeyExtractor(unkeyed) }.exceptionOrNull()!!
            assertEquals("Item need to have a paging key, item: 5", error.message)
        }
    }

    @Test
    fun settingThePageDropsThatPageAndLaterOnesFromTheCache() = runBlocking {
        AppData().use { app ->
            app.signUp("ann@example.org")
            repeat(3) { post(app, "Post $it") }
            val loader = postsLoader(app, tracker(app))
            (1..3).forEach { loader.page(it, 1) }
            // Before any setPage there is no refresh key.
            assertNull(loader.getRefreshKey(androidx.paging.PagingState(emptyList(), null, androidx.paging.PagingConfig(1), 0)))

            // setPage(2) drops page 2 and every later page from the cache, keeps page 1, and makes
            // 2 the refresh key.
            loader.setPage(2)
            assertEquals(listOf(true, false, false), (1..3).map { app.cacheRepo.getData<Any>("posts_$it") != null })
            assertEquals(2, loader.getRefreshKey(androidx.paging.PagingState(emptyList(), null, androidx.paging.PagingConfig(1), 0)))
            // The tracked keys are forgotten, so a later reset leaves page 1 cached.
            loader.setPage(null)
            assertTrue(app.cacheRepo.getData<Any>("posts_1") != null)
        }
    }
}
