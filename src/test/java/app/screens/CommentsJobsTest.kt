/*
 * Exercises CommentsViewModel and CommentsPagingSource against the AppData backend. The first test
 * signs up and creates a place to get an object id. It adds comments through the view model, then
 * collects vm.comments into a PagingDataPresenter whose snapshot plays the part of a list. Finally
 * it calls the paging source directly to check its page keys and its error on a missing object.
 * The second test points AppData at a loopback port that nothing listens on, so requests fail to
 * connect.
 */
package app.screens

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.paging.PagingSource
import app.cache.AppData
import app.place.place
import app.place.until
import app.place.viewModel
import cz.ixderen.arthur.data.model.Comment
import cz.ixderen.arthur.data.model.request.AddCommentRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

/** The comments of an object: added and listed through the view model, page by page. */
@RunWith(RobolectricTestRunner::class)
class CommentsJobsTest {

    @Test
    fun aCommentIsAddedThenListedByPagesOfTwenty() {
        AppData().use { app ->
            runBlocking { app.signUp("ann@example.org") }
            // The id of the place returned by updatePlaceDetail is the object the comments belong
            // to.
            val id = runBlocking { app.creationApi.getService().updatePlaceDetail(place("Old Mill", 50.0)) }.body()!!.placeDetail.id
            val vm = app.viewModel { application, repositories -> CommentsViewModel(application, repositories, app.commentsApi) }

            vm.addComment(id, "Nice mill")
            // addComment works asynchronously, so the test polls its state until it succeeds.
            until { vm.addCommentState.value.isSuccess() }
            assertEquals("Nice mill", (vm.addCommentState.value.value as Comment).message)
            // A blank comment is refused.
            vm.addComment(id, " ")
            // A whitespace-only message ends in an error state.
            until { vm.addCommentState.value.isError() }

            // The view model's pages, as a list shows them.
            val shown = object : PagingDataPresenter<Comment>() {
                // Events are ignored; only snapshot() is read, and it reflects what collectFrom
                // has presented.
                override suspend fun presentPagingDataEvent(event: PagingDataEvent<Comment>) {}
            }
            // collectLatest cancels the previous collectFrom whenever vm.comments emits new
            // PagingData, so a later loadComments replaces the list instead of adding to it.
            val collector = vm.viewModelScope.launch { vm.comments.collectLatest { shown.collectFrom(it) } }
            vm.loadComments(id)
            until { shown.snapshot().items.map { it.message } == listOf("Nice mill") }
            // Twenty more comments sent straight through the API make 21 in total.
            runBlocking { for (n in 2..21) app.commentsApi.getService().addComment(AddCommentRequest(id, "Comment $n")) }
            // Loaded again, the list starts anew from the first page of twenty.
            vm.loadComments(id)
            // Twenty items means one full page; the 21st comment is not presented because nothing
            // asks for the next page.
            until { shown.snapshot().items.size == 20 }
            // Stops the collector started in viewModelScope before the source is used directly.
            collector.cancel()

            val source = CommentsPagingSource(vm.commentsApi, id)
            // A Refresh with a null key loads the first page: prevKey is null and nextKey is 2.
            val first = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 20, false)) } as PagingSource.LoadResult.Page
            assertEquals(Triple("Nice mill", null, 2), Triple(first.data.first().message, first.prevKey, first.nextKey))
            // An Append with key 2 loads the second page of 20. It holds only the 21st comment,
            // with prevKey 1 and a null nextKey marking the end.
            val last = runBlocking { source.load(PagingSource.LoadParams.Append(2, 20, false)) } as PagingSource.LoadResult.Page
            assertEquals(Triple(listOf("Comment 21"), 1, null), Triple(last.data.map { it.message }, last.prevKey, last.nextKey))

            // An object that isn't there gives the page's error.
            val missing = runBlocking { CommentsPagingSource(vm.commentsApi, 999_999).load(PagingSource.LoadParams.Refresh(null, 20, false)) }
            // The failed load comes back as a LoadResult.Error rather than a thrown exception.
            assertTrue(missing is PagingSource.LoadResult.Error)
        }
    }

    @Test
    fun anUnreachableServerGivesThePagesError() {
        // ServerSocket(0) binds a free port; use closes it at once, leaving a known port number
        // with no listener.
        val closedPort = java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        // AppData is given a base URL on that closed port, so the paging source's request cannot
        // connect.
        AppData("http://${InetAddress.getLoopbackAddress().hostAddress}:$closedPort/api/").use { app ->
            val page = runBlocking { CommentsPagingSource(app.commentsApi, 1).load(PagingSource.LoadParams.Refresh(null, 20, false)) }
            assertTrue(page is PagingSource.LoadResult.Error)
        }
    }
}
