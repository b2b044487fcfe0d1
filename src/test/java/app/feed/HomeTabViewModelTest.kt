/*
 * Drives the feed's posts view model against a backend started by AppData, with Robolectric and
 * the Compose test rule. Each test signs up users, creates posts or announcements through the
 * APIs, builds the view model at the same coordinates, and then watches the presented list. Work
 * runs on the main looper, so `until` pumps it while polling a condition. The effect lambdas (page
 * reload, like toggle, follow toggle) are cast to suspend functions and invoked directly, which
 * stands in for the screen that would run them after a result arrives.
 */
package app.feed

import android.app.Application
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToIndex
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.cache.AppData
import app.feed.item.FeedItemSource
import app.feed.item.PostLikeClickHandler
import app.feed.item.PostsViewModel
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.PostCreationRequest
import cz.ixderen.arthur.data.model.response.HideAnnoucmentResponse
import cz.ixderen.arthur.data.model.response.ProfilesToFollowResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The feed's jobs through the posts view model (a HomeTabViewModel) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTabViewModelTest {
    /**
     * Compose rule used only by the paging test, which needs a composition that reads items.
     */
    @get:Rule
    val compose = createComposeRule()

    /** The posts page's view model as FeatureFactory builds it, at a place chosen on the map. */
    private fun posts(app: AppData): PostsViewModel {
        // Sets the chosen location to lat 50.0, lng 14.0 before the item source is built, which
        // are the same coordinates `post` creates posts at, so the feed's location query finds
        // them.
        app.repositories.locationRepo.listLocation.value = Location.Success(50.0, 14.0, 0.0, "", true)
        // The source shares the app's cache, location repository, core API and prefs, so the prefs
        // written in a test (the device token) reach the feed requests.
        val source = FeedItemSource(app.cacheRepo, app.repositories.locationRepo, app.coreApi, app.prefs, app.context)
        return PostsViewModel(app.context as Application, app.repositories, "post", source).apply { apisContainer = app.apis }
    }

    /** Runs the main looper, where the view model works, until [done] holds. */
    private fun until(done: () -> Boolean) {
        // Ten-second deadline; when it passes, `check` throws IllegalStateException("timed out")
        // and fails the test rather than hanging it.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs every task queued on the main looper, then sleeps 5 ms so work on other threads
            // can finish before the next poll.
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
    }

    /** The list as the feed presents it from the view model's pages. */
    private fun HomeTabViewModel.shown(): () -> List<ListItemContainer> {
        // The presenter only holds pages for `snapshot`; presentation events are ignored because
        // no adapter consumes them.
        val presenter = object : PagingDataPresenter<ListItemContainer>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<ListItemContainer>) = Unit
        }
        // `collectLatest` drops the previous PagingData when the view model emits a new one (for
        // example after `refresh`), so the snapshot always follows the latest generation.
        viewModelScope.launch { pagingData.collectLatest { presenter.collectFrom(it) } }
        // Returns a reader rather than a list, so each call sees the items loaded so far; `items`
        // leaves out placeholders.
        return { presenter.snapshot().items }
    }

    /**
     * Creates a post at lat 50, lng 14 and returns its id; `!!` fails the test if the response has
     * no body.
     */
    private suspend fun post(app: AppData, text: String) = app.creationApi.getService()
        .createPost(PostCreationRequest(PostCreationRequest.CreationData(emptyList(), misto = "Prague", obsah = text, privacy = 0, lat = 50.0, lng = 14.0)))
        .body()!!.post.id

    @Test
    fun theFeedListsAnnouncementsAheadOfPostsAndAHiddenOneLeavesThisDevicesList() = runBlocking {
        AppData().use { app ->
            app.signUp("ann@example.org")
            val older = post(app, "First")
            val newer = post(app, "Second")
            val news = app.server!!.backend.announce("News", "Hello")
            // Written with `commit`, which is synchronous, before the view model exists, so the
            // feed's requests carry "device-1" and the hide below is tied to that token.
            app.prefs.prefs.edit().putString("FIREBASE_TOKEN", "device-1").commit()
            val vm = posts(app)
            val shown = vm.shown()
            // Three rows: the announcement plus the two posts.
            until { shown().size == 3 }
            // The announcement comes first, then posts newest first, so the second post precedes
            // the first.
            assertEquals(listOf(news, newer, older), shown().map { it.metadata.objectId })
            val announcement = shown()[0] as ListItemContainer.AnnouncementItem
            assertEquals("News", announcement.data.nazev)

            // Hiding it, then reloading its page as the hide's effect does.
            val dismiss = mutableStateOf<Data<*>>(Data.empty<Any>())
            // The hide finishes before this call returns, so `dismiss` can be asserted without
            // polling.
            hideAnnouncementCoroutine(vm, announcement, dismiss)
            assertTrue(dismiss.value.isSuccess())
            // The reload effect is invoked with the hide response; afterwards only the two posts
            // remain.
            @Suppress("UNCHECKED_CAST")
            (AnnouncementPageLoader(vm, 0, null) as suspend (HideAnnoucmentResponse) -> Unit)(dismiss.value.value as HideAnnoucmentResponse)
            until { shown().size == 2 }
            assertEquals(listOf(newer, older), shown().map { it.metadata.objectId })
            // Hidden for this device only.
            val elsewhere = app.coreApi.getService().fetchItemsWithToken(50.0, 14.0, 1, 20, null, null, null, "device-2").body()!!
            assertEquals(news, elsewhere.results!!.first().announcement!!.id)
        }
    }

    @Test
    fun likingAnAnnouncementOrAPostCountsOnTheBackendAndInTheList() = runBlocking {
        AppData().use { app ->
            app.signUp("ann@example.org")
            post(app, "Sunny")
            app.server!!.backend.announce("News", "Hello")
            val vm = posts(app)
            val shown = vm.shown()
            until { shown().size == 2 }
            val announcement = shown()[0] as ListItemContainer.AnnouncementItem
            // Unconfined starts launched work on the calling thread, so the sign-in check happens
            // inside the call itself.
            val scope = CoroutineScope(Dispatchers.Unconfined)

            // Signed out, a like asks to sign in and sends nothing.
            val signedIn = mutableStateOf(false)
            val askSignIn = mutableStateOf(false)
            val result = mutableStateOf<Data<*>>(Data.empty<Any>())
            LikeToggleAction(scope, signedIn, askSignIn, vm, announcement, result)(announcement.data.id, false)
            assertTrue(askSignIn.value)
            assertTrue(result.value.isEmpty())

            signedIn.value = true
            // Now signed in, the like is sent and `result` becomes a success once the backend
            // answers.
            LikeToggleAction(scope, signedIn, askSignIn, vm, announcement, result)(announcement.data.id, false)
            until { result.value.isSuccess() }
            // The like's effect: the item counts it and the result is cleared.
            val liked = mutableStateOf(false)
            // Running the effect sets the item's count to 1 and its liked flag, marks `liked`, and
            // resets `result` to empty.
            @Suppress("UNCHECKED_CAST")
            (AnnouncementLikeToggle(announcement, liked, result, null) as suspend (Unit) -> Unit)(Unit)
            assertEquals(1 to true, announcement.data.likesCount to announcement.data.isLikedByMe)
            assertTrue(liked.value && result.value.isEmpty())

            val postItem = shown()[1] as ListItemContainer.PostItem
            val postResult = mutableStateOf<Data<*>>(Data.empty<Any>())
            // The post handler takes the item as its argument and fills `postResult` with the
            // backend's answer.
            PostLikeClickHandler(signedIn, askSignIn, postResult, vm, postItem, scope)(postItem)
            until { postResult.value.isSuccess() }

            // The reloaded list shows both likes, as the backend counts them.
            vm.refresh(null, false)
            until { (shown().getOrNull(1) as? ListItemContainer.PostItem)?.data?.likeCount == 1 }
            val reloaded = shown()[0] as ListItemContainer.AnnouncementItem
            // The reloaded announcement also reports one like that belongs to the current user.
            assertEquals(1 to true, reloaded.data.likesCount to reloaded.data.isLikedByMe)
            assertTrue((shown()[1] as ListItemContainer.PostItem).data.isLikedByMe)
        }
    }

    @Test
    fun followingASuggestedProfileAndTogglingItBack() = runBlocking {
        AppData().use { app ->
            val bob = app.signUp("bob@example.org", "Bob")
            val me = app.signUp("ann@example.org")
            // The suggestions, as the feed's follow-suggestions view model loads them.
            val suggestions = FollowUsersFeature(app.context as Application, app.repositories)
            // Loading starts when the feature is constructed; no call is needed before polling.
            until { suggestions.followUsers.value.isSuccess() }
            // `single` fails unless exactly one profile is suggested, here the other signed-up
            // user.
            val suggestion: ProfileToFollowSuggestion = (suggestions.followUsers.value.value as ProfilesToFollowResponse).results.single()
            assertEquals(bob.id, suggestion.userId)

            val vm = posts(app)
            val result = mutableStateOf<Data<*>>(Data.empty<Any>())
            // The suspend follow is invoked with a scope and has filled `result` by the time it
            // returns.
            SuggestionFollowSuspend(vm, suggestion, result, null)(CoroutineScope(Dispatchers.Unconfined))
            assertTrue(result.value.isSuccess())
            assertEquals("yes", app.profileApi.getService().getProfile(bob.id).body()!!.followStatus)

            // The follow's effect marks the card followed and drops the cached followings.
            app.cacheRepo.putData(Data(listOf(bob.id)), "followings_for_${me.id}")
            val followed = mutableStateOf(false)
            @Suppress("UNCHECKED_CAST")
            (ProfileFollowToggle(suggestion, mutableStateOf(Data(me)), followed, vm, null) as suspend (Unit) -> Unit)(Unit)
            assertTrue(suggestion.isFollowed && followed.value)
            assertNull(app.cacheRepo.getData<Any>("followings_for_${me.id}"))

            // The suggestion row's toggle stops following a followed card.
            vm.toggleFollow(suggestion, result)
            assertTrue(result.value.isSuccess())
            assertEquals("no", app.profileApi.getService().getProfile(bob.id).body()!!.followStatus)
        }
    }

    @Test
    fun theFeedsPagesShowInAComposedListAndReadingTheLastLoadsTheNext() {
        // Setup runs in `runBlocking`, but the body does not, because the compose rule waits on
        // the test thread itself.
        AppData().use { app ->
            runBlocking {
                app.signUp("ann@example.org")
                // 25 posts named "Post 0" to "Post 24"; newest first, "Post 24" heads the list.
                repeat(25) { post(app, "Post $it") }
            }
            val vm = posts(app)
            var items: LazyPagingItems<ListItemContainer>? = null
            compose.setContent {
                items = vm.pagingData.collectAsLazyPagingItems()
                LazyColumn {
                    // Reading `items[it]` reports the access to paging, which is what triggers the
                    // next page near the end.
                    items(items!!.itemCount) { Text((items!![it] as ListItemContainer.PostItem).data.content!!) }
                }
            }
            // A page is 20 posts, newest first; the list's reads ask for the next page.
            compose.waitUntil(20_000) { compose.onAllNodes(hasText("Post 24")).fetchSemanticsNodes().isNotEmpty() }
            // 25 = the first page of 20 plus a second page of 5.
            until { items!!.itemCount == 25 }
            // Index 24 is the last row, the oldest post "Post 0".
            compose.onNode(hasScrollAction()).performScrollToIndex(24)
            compose.onNodeWithText("Post 0").assertExists()
        }
    }
}
