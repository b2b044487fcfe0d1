package app.feed

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.cache.AppData
import app.home2.HomePlacesFlowSource
import com.google.gson.Gson
import cz.ixderen.arthur.data.model.Announcement
import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.local.ListItemMetadata
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.photoedit.DataEffects

/** An announcement of the home feed shows its title and text, and its hide button hides it from the feed; a failed hide shows the error. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementItemTest {
    @get:Rule
    val compose = createComposeRule()
    private val app = AppData()

    @After
    fun close() = app.close()

    /**
     * Asks the backend for the first page of 20 items at a fixed point and maps each to its
     * announcement id, null for items without one; the !! operators throw if the call fails or has
     * no results.
     */
    private fun feedIds() = runBlocking {
        app.coreApi.getService().fetchItemsWithToken(50.0, 14.0, 1, 20, null, null, null, null).body()!!.results!!.map { it.announcement?.id }
    }

    /** The feed's announcement row of the announcement [id], on the home tab's view model. */
    private fun showAnnouncement(id: Int, title: String, text: String) {
        // The row is built from JSON here, so it shows exactly the title and text passed in; only
        // the id ties it to what the backend holds.
        val item = ListItemContainer.AnnouncementItem(ListItemMetadata(), Gson().fromJson(
            """{"id": $id, "nazev": "$title", "typ_zaz": "6", "like_count": 0, "comments_count": 0, "obsah": "$text", "likes_me": 0}""",
            Announcement::class.java))
        // A controller with one empty "home" destination gives the route a NavHostController to
        // hold.
        val nav = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "home") { composable("home") {} }
        }
        val repos = app.repositories
        // The view model gets the application, the repositories, the string "post" and a
        // HomePlacesFlowSource built from the same cache, location repository, API and context.
        val vm = HomeTabViewModel(app.context as Application, repos, "post", HomePlacesFlowSource(app.cacheRepo, repos.locationRepo, app.coreApi, app.context))
        compose.setContent { AnnouncementItemRoute(item, vm, nav, false, 0, currentComposer, 0) }
    }

    @Test
    fun anAnnouncementShowsAndHides() {
        runBlocking { app.signUp("ann@example.org") }
        val id = app.server!!.backend.announce("News", "<b>Hello</b> all")
        showAnnouncement(id, "News", "<b>Hello</b> all")

        compose.onNodeWithText("News").assertExists()
        // The bold tags are rendered away, so the node's text is the plain words.
        compose.onNodeWithText("Hello all").assertExists()
        assertEquals(listOf<Int?>(id), feedIds())
        // The hide button is found by its content description "Try again".
        compose.onNodeWithContentDescription("Try again").performClick()
        // Polls feedIds, a blocking backend call, for up to 20 seconds until the announcement's id
        // is gone.
        compose.waitUntil(20_000) { feedIds().isEmpty() }
        // Once hidden, its hide button is gone.
        compose.onNodeWithContentDescription("Try again").assertDoesNotExist()
    }

    @Test
    fun aFailedHideShowsTheServersErrorInTheSnackbar() {
        runBlocking { app.signUp("ann2@example.org") }
        // No announcement has this id, so the server answers the hide with its 404 message.
        showAnnouncement(999999, "Gone", "Gone")

        compose.onNodeWithContentDescription("Try again").performClick()
        // The message is read from the static DataEffects.snackbarHostState instead of the
        // composed tree.
        compose.waitUntil(20_000) { DataEffects.snackbarHostState.currentSnackbarData?.visuals?.message == "Announcement not found" }
    }
}
