/*
 * Loads one page at a time from each home-page factory (places, events, tracks and games) straight
 * through PagingSource.load, with no pager or UI. The fixture builds its own LocationTracker and
 * DataRepository over the AppData so factories needing a core repository get one, signs up a user
 * and fixes a chosen location at 50, 14. Items are seeded with a latitude and a category, so each
 * test can show which ones a factory keeps for a radius or category filter, how page keys advance,
 * how the page cache behaves and which errors a load returns.
 */
package app.home5

import androidx.paging.PagingSource
import app.cache.AppData
import app.cache.DataRepository
import app.compose.PagingSourceFactory
import app.home2.HomePlacesFlowSource
import app.home3.HomeFeedFactory
import app.location.LocationTracker
import app.location.RefreshRequests
import app.ui.game.GameListSourceFactory
import com.google.gson.JsonObject
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.HomeFilters
import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.local.Location
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import network.CoreApi
import network.LeaderboardApi
import network.ReportingApi
import network.SettingsApi
import stubs.backend.Backend

/** The four home pages after the feed, each loaded from the backend stand-in through its factory. */
@RunWith(RobolectricTestRunner::class)
class HomePageSourcesTest {
    private val data = AppData()
    /**
     * The same tracker goes to every factory, so setting its listLocation steers all of them.
     */
    private val tracker = LocationTracker(data.context, RefreshRequests())
    private val coreRepo = DataRepository(
        data.cacheRepo, data.context, data.coreApi, SettingsApi(data.prefs), ReportingApi(data.prefs), LeaderboardApi(data.prefs), data.profileApi, tracker,
    )
    private var nextId = 1000

    init {
        // Runs before each test, so every load below happens for a signed-up user.
        runBlocking { data.signUp("home@example.com") }
        // A location chosen on the map, as the lists take it.
        tracker.listLocation.value = Location.Success(50.0, 14.0, 0.0, "user", true)
    }

    @After
    fun close() = data.close()

    /**
     * Every seeded item has author 1 and longitude 14.0; only kind, latitude and category vary.
     */
    private fun seed(kind: String, name: String, lat: Double, category: Int) {
        val fields = JsonObject().apply {
            addProperty("nazev", name); addProperty("lat", lat); addProperty("lng", 14.0); addProperty("category_id", category)
        }
        val id = nextId++
        data.server!!.backend.items[id] = Backend.Item(id, kind, 1, "2026-01-01T10:00:00", fields)
    }

    /** Pages are cached by page number alone, so a page for other filters starts from a reset source. */
    private fun PagingSourceFactory.page(filters: HomeFilters, key: Int? = null, size: Int = 20, reset: Boolean = true) = runBlocking {
        // A null key asks for the first page; the Refresh params carry the key, the load size and
        // no placeholders, and with reset the fresh source drops its cached pages through
        // setPage(null) first.
        val source = createPagingSource(filters)
        if (reset) source.setPage(null)
        source.load(PagingSource.LoadParams.Refresh(key, size, false))
    }

    /**
     * Any item kind not listed falls back to toString, so an unexpected item still shows in the
     * assertion message.
     */
    private fun names(result: PagingSource.LoadResult<Int, ListItemContainer>) =
        (result as PagingSource.LoadResult.Page).data.map {
            when (it) {
                is ListItemContainer.PlaceItem -> it.data.name
                is ListItemContainer.ActionItem -> it.data.name
                is ListItemContainer.TrackItem -> it.data.name
                is ListItemContainer.GameItem -> it.data.nazev
                else -> it.toString()
            }
        }

    @Test
    fun eachHomePageListsItsOwnKindNearTheChosenLocationWithinItsFilters() {
        // 0.001 degrees of latitude is about 111 m, 1 degree about 111 km.
        seed("place", "Castle", 50.001, 2); seed("place", "Far lake", 51.0, 1); seed("event_action", "Concert", 50.002, 4)
        seed("event_action", "Race", 50.003, 6); seed("track", "Ridge walk", 50.001, 7); seed("track", "Bike loop", 50.002, 8)
        seed("game", "Quest", 50.001, 9)

        val places = HomePlacesFlowSource(data.cacheRepo, tracker, data.coreApi, data.context)
        // The radius is set in kilometres and sent in metres.
        assertEquals(listOf("Castle"), names(places.page(HomeFilters(placeRadius = 5))))
        // With 5 km only Castle, about 111 m north, qualifies; Far lake, a full degree north
        // (about 111 km), joins once the radius is 200 km, listed after the nearer Castle.
        assertEquals(listOf("Castle", "Far lake"), names(places.page(HomeFilters(placeRadius = 200))))

        val events = HomeFilterPagingSourceFactory(data.cacheRepo, tracker, data.coreApi, coreRepo, data.context)
        // Without a category both events are listed and no place, track or game appears; category
        // 6 keeps only Race.
        assertEquals(listOf("Concert", "Race"), names(events.page(HomeFilters())))
        assertEquals(listOf("Race"), names(events.page(HomeFilters(actionsCategoryId = 6))))

        val tracks = HomeFeedFactory(data.cacheRepo, tracker, data.coreApi, coreRepo, data.context)
        // Category 8 keeps Bike loop and drops Ridge walk, which is in category 7.
        assertEquals(listOf("Bike loop"), names(tracks.page(HomeFilters(tracksCategoryId = 8))))

        val games = GameListSourceFactory(data.cacheRepo, tracker, data.coreApi, coreRepo, data.context)
        assertEquals(listOf("Quest"), names(games.page(HomeFilters())))
    }

    @Test
    fun pagesAreKeptUntilTheSourceIsResetAndAShortPageEndsTheList() {
        seed("place", "First", 50.001, 1); seed("place", "Second", 50.002, 1)
        val factory = HomePlacesFlowSource(data.cacheRepo, tracker, data.coreApi, data.context)

        // Two places fill a page of size 2, so page 1 gets nextKey 2 and no prevKey.
        val full = factory.page(HomeFilters(), key = 1, size = 2, reset = false) as PagingSource.LoadResult.Page
        assertEquals(2, full.nextKey)
        assertNull(full.prevKey)
        // Page 2 has nothing left, so it is empty and its null nextKey ends the list.
        val short = factory.page(HomeFilters(), key = 2, size = 2, reset = false) as PagingSource.LoadResult.Page
        assertTrue(short.data.isEmpty())
        assertNull(short.nextKey)

        // A page already loaded is served from the cache, so a new place shows only after a reset.
        seed("place", "Third", 50.0005, 1)
        // Third, at 50.0005, is nearer than both, yet page 1 still shows the cached First and
        // Second because the source was not reset.
        assertEquals(listOf("First", "Second"), names(factory.page(HomeFilters(), key = 1, size = 2, reset = false)))
        // The cache key does not depend on the filters, which is why page resets by default before
        // a filtered load.
        assertEquals("PlacesPagingSource", factory.createPagingSource(HomeFilters()).cacheKey())
        // After the reset page 1 is fetched again and starts with Third, the nearest, pushing
        // Second off the page of two.
        assertEquals(listOf("Third", "First"), names(factory.page(HomeFilters(), key = 1, size = 2)))
    }

    @Test
    fun withoutALocationOrWithAFailingServerAPageIsAnError() {
        val factory = HomePlacesFlowSource(data.cacheRepo, tracker, data.coreApi, data.context)
        tracker.listLocation.value = Location.Unknown
        // With an unknown location and the GPS provider disabled, the load must return an Error
        // carrying the disabled-location string.
        shadowOf(tracker.locationManager).setProviderEnabled("gps", false)
        val noGps = factory.page(HomeFilters()) as PagingSource.LoadResult.Error
        assertEquals(data.context.getString(R.string.common_location_info_disabled_location), noGps.throwable.message)

        tracker.listLocation.value = Location.Success(50.0, 14.0, 0.0, "user", true)
        // A new CoreApi is built from the edited prefs, so its requests go to a path under the
        // backend that is not expected to be served; the load must then return an Error holding an
        // IllegalStateException.
        data.prefs.persistentPrefs.edit().putString("API_URL", data.server!!.url + "missing/").commit()
        val failing = HomePlacesFlowSource(data.cacheRepo, tracker, CoreApi(data.prefs), data.context)
        val error = failing.page(HomeFilters()) as PagingSource.LoadResult.Error
        assertTrue(error.throwable is IllegalStateException)
    }
}
