/*
 * Checks a profile's two tabs on ProfileViewModel without any UI: searchStatus carries the places
 * pages and searchResults the posts pages, and each is collected by tab into item ids or a load
 * error. Items are seeded straight into the backend with ids from 1000 upward, so expected lists
 * are built from seed's return values. The tests also cover the profile repository's one-shot
 * cache flag and the errors for a missing location and a refused session.
 */
package app.home4

import android.app.Application
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.cache.AppData
import app.settings.nav.ProfileViewModel
import com.google.gson.JsonObject
import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.local.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend

/** A profile's two tabs (M17): the user's places and posts, paged through the profile view model from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabsTest {
    private val app = AppData()
    private var nextId = 1000

    @After
    fun close() = app.close()

    /**
     * Returns the id before incrementing, so the first call gives 1000 and the next 1001; the name
     * embeds kind and id so every item is distinct.
     */
    private fun seed(kind: String, authorId: Int) = nextId++.also {
        val fields = JsonObject().apply { addProperty("nazev", "$kind $it"); addProperty("lat", 50.0); addProperty("lng", 14.0); addProperty("privacy", 0) }
        app.server!!.backend.items[it] = Backend.Item(it, kind, authorId, "2026-01-01T10:00:00", fields)
    }

    /** Collects a tab's pager as a list on screen would, until its first load ends; the item ids, or the load's error. */
    @Suppress("UNCHECKED_CAST")
    private fun tab(pages: Flow<Any?>): Pair<List<Int?>, Throwable?> {
        // Only the presenter's snapshot and load state are read, so diff events are ignored.
        val presenter = object : PagingDataPresenter<ListItemContainer>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<ListItemContainer>) {}
        }
        var presented = false
        presenter.addOnPagesUpdatedListener { presented = true }
        // The flow is collected on the main dispatcher, whose work runs only as the loop below
        // idles the main looper; collectLatest hands each new PagingData to the presenter.
        val job = CoroutineScope(Dispatchers.Main).launch { (pages as Flow<PagingData<ListItemContainer>>).collectLatest(presenter::collectFrom) }
        val end = System.currentTimeMillis() + 10_000
        // Stops at the first presented pages or at a refresh error, failing after 10 seconds; the
        // short sleep lets background loads progress between idles.
        while (!presented && presenter.loadStateFlow.value?.refresh !is LoadState.Error) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        // Cancelling ends this collection so the next call to tab starts its own.
        job.cancel()
        // Ids come from each item's metadata objectId; the error stays null unless the refresh
        // failed.
        return presenter.snapshot().items.map { it.metadata.objectId } to (presenter.loadStateFlow.value?.refresh as? LoadState.Error)?.error
    }

    @Test
    fun theTabsListTheUsersOwnPlacesAndPostsAndAPostAddedShowsOnceTheCacheIsDropped() {
        val ann = runBlocking { app.signUp("ann@example.org") }
        val places = listOf(seed("place", ann.id), seed("place", ann.id))
        val posts = listOf(seed("post", ann.id), seed("post", ann.id))
        // A place by another author and a track by the same author, neither of which may appear in
        // either tab.
        seed("place", ann.id + 100); seed("track", ann.id)
        runBlocking { app.signUp("bob@example.org", "Bob") }
        app.repositories.locationRepo.listLocation.value = Location.Success(50.0, 14.0, 0.0, "user", true)
        // selectedIndex holds the profile's user id, so the tabs list that user's items even
        // though another account signed up last.
        val viewModel = ProfileViewModel(app.context as Application, app.repositories, app.profileApi).apply { selectedIndex = ann.id }

        assertEquals(places to null, tab(viewModel.searchStatus))
        // Posts are expected with the higher id first, so seeds 1002 and 1003 come back as 1003,
        // 1002, while places keep ascending order.
        assertEquals(posts.reversed() to null, tab(viewModel.searchResults))

        // The posts pages stay cached until the profile repository asks once for fresh ones.
        val added = seed("post", ann.id)
        assertEquals(posts.reversed(), tab(viewModel.searchResults).first)
        app.repositories.profileRepo.isCacheEnabled = true
        // With the flag set, the post seeded after the first load (1006) leads the list, and the
        // flag reads false afterwards, so one fresh load consumes it.
        assertEquals(listOf(added) + posts.reversed(), tab(viewModel.searchResults).first)
        assertEquals(false, app.repositories.profileRepo.isCacheEnabled)
    }

    @Test
    fun withNoLocationThePlacesTabAsksForItAndWithARefusedSessionItShowsTheServersError() {
        // 999 has no seeded items; with no location set, the places tab must fail with the
        // location prompt as its error message.
        val viewModel = ProfileViewModel(app.context as Application, app.repositories, app.profileApi).apply { selectedIndex = 999 }
        val noLocation = tab(viewModel.searchStatus)
        assertEquals("Turn on location to see what is around you.", noLocation.second?.message)

        app.repositories.locationRepo.listLocation.value = Location.Success(50.0, 14.0, 0.0, "user", true)
        // A session the backend no longer knows is refused.
        app.prefs.saveSession(1, "expired")
        // After the stored session is replaced and the APIs refreshed, the places load is expected
        // to fail with the server's message rather than the location prompt.
        app.apis.refreshAll()
        assertEquals("Sign in first", tab(viewModel.searchStatus).second?.message)
    }
}
