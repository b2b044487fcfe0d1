/*
 * Runs the profiles-to-follow paging source, the follow action and the suggestions screen against
 * one signed-up AppData session. The 21 users added to its backend fill two pages. The first
 * suggestion is followed through FollowSuggestionCoroutine, which writes its result into a state
 * holder. The screen is then composed on the same view model until one of the added names shows.
 */
package app.profiles.follow

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.compose.rememberNavController
import androidx.paging.PagingSource
import app.cache.AppData
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.ProfileResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** The profiles-to-follow pages and following a suggested profile. */
@RunWith(RobolectricTestRunner::class)
class ProfilesToFollowJobsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun suggestionsArePagedByTwentyAndASuggestionIsFollowed() = runBlocking {
        AppData().use { app ->
            app.signUp("ann@example.org")
            val backend = app.server!!.backend
            // 1000 until 1021 adds 21 users, ids 1000 to 1020, besides the signed-up account.
            for (id in 1000 until 1021) backend.users[id] = Backend.User(id, "u$id@example.org", "secret1", "U$id", "N", null)
            val vm = ProfilesToFollowViewModel(app.context as Application, app.repositories, app.profileApi).apply { apisContainer = app.apis }
            val source = ProfilesToFollowPagingSource(vm)

            // A refresh with no key loads page 1: 20 items, no previous key and next key 2.
            // Appending with key 2 gives the remaining 1, with previous key 1 and no next key, so
            // the two pages hold 20 plus 1, or 21, profiles.
            val first = source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
            assertEquals(Triple(20, null, 2), Triple(first.data.size, first.prevKey, first.nextKey))
            val last = source.load(PagingSource.LoadParams.Append(2, 20, false)) as PagingSource.LoadResult.Page
            assertEquals(Triple(1, 1, null), Triple(last.data.size, last.prevKey, last.nextKey))

            val suggestion: ProfileToFollowSuggestion = first.data.first()
            val state = mutableStateOf<Any?>(Data.empty<Any>())
            // The state is read right after the call, so the follow result is expected to be in it
            // by the time the invocation returns.
            FollowSuggestionCoroutine(vm, suggestion, state)(CoroutineScope(Dispatchers.IO))
            assertEquals("yes", ((state.value as Data<*>).value as ProfileResponse).followStatus)

            // The screen lists the suggestions in its Scaffold (ScreenLambda2 kind 4).
            compose.setContent { FollowSuggestionsScreen(rememberNavController(), vm) }
            compose.waitUntil(10000) { compose.onAllNodes(hasText("U1001", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
