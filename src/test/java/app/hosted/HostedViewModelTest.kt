/*
 * Hosts a HostedViewModel's pager in a minimal composition and watches its LazyPagingItems. The
 * content reads shown, so setting it to a view model starts collection, and items returns a getter
 * for the latest collected list. The test signs up 25 matching users and expects pages of 20 then
 * 5, then with the server closed expects a refresh error.
 */
package app.hosted

import android.app.Application
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.cache.AppData
import app.map.helpers.until
import cz.ixderen.arthur.data.model.UserFromSearch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The users of a search's see-all list, paged from the backend stand-in: pages of 20 until a short one, or the failed request. */
@RunWith(RobolectricTestRunner::class)
class HostedViewModelTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Null until items sets it, so the composition shows nothing at first.
     */
    private val shown = mutableStateOf<HostedViewModel?>(null)
    private lateinit var listed: LazyPagingItems<UserFromSearch>

    /** The pages of [this] for [query], as a list on screen collects them. */
    private fun HostedViewModel.items(query: String): () -> LazyPagingItems<UserFromSearch> {
        this.query = query
        shown.value = this
        compose.waitForIdle()
        // Returns a getter rather than the value, since listed is reassigned whenever the content
        // recomposes.
        return { listed }
    }

    @Test
    fun usersComePageByPageUntilAShortPageAndAFailedRequestIsAnError() {
        // key(vm) restarts collection for each new view model, so the second block's model gets
        // its own pager instead of the first one's items.
        compose.setContent { shown.value?.let { vm -> key(vm) { listed = vm.pager.flow.collectAsLazyPagingItems() } } }
        AppData().use { app ->
            runBlocking { (1..25).forEach { app.signUp("milo$it@example.org", "Milo$it") } }
            val items = HostedViewModel(app.context as Application, app.repositories, app.profileApi).items("milo")
            compose.until { items().itemCount == 20 }
            // The first page is expected to start with the first user signed up.
            assertEquals("Milo1 Novak", items().itemSnapshotList.first()!!.getFullName())
            // Reading the last item asks for the next page, the last: five more.
            compose.runOnIdle { items()[19] }
            compose.until { items().itemCount == 25 }
            // Reading index 24, the last loaded, asks for another page; none remains, so append
            // settles at NotLoading with its end reached and the count stays at 25.
            compose.runOnIdle { items()[24] }
            compose.until { items().loadState.append is LoadState.NotLoading }
            assertEquals(25, items().itemCount)
            assertTrue(items().loadState.append.endOfPaginationReached)
        }
        AppData().use { app ->
            runBlocking { app.signUp("ann@example.org") }
            // Closing the server before the view model exists makes its first request fail, which
            // the refresh state must report.
            app.server!!.close()
            val items = HostedViewModel(app.context as Application, app.repositories, app.profileApi).items("ann")
            compose.until { items().loadState.refresh is LoadState.Error }
        }
    }
}
